/*
 * Contract for converting any Trackable element into a TrackingObject.
 */
package com.evmemex.tracking.providers

import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingObject

interface TrackingObjectProvider {
    fun <T : Trackable> toTrackingObject(element: T): TrackingObject
}
