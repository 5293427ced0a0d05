/*
 * Routes provider calls to the Trackable.toTrackingObject extension, so callers can convert
 * elements through an injectable interface.
 */
package com.evmemex.tracking

import com.evmemex.tracking.providers.TrackingObjectProvider

class TrackingObjectProviderImpl : TrackingObjectProvider {

    override fun <T : Trackable> toTrackingObject(element: T): TrackingObject =
        with(element) { toTrackingObject() }

}
