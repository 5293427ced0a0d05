/*
 * Fans each Tracking call out to every instance in the list, in list order. An exception from one
 * instance stops the later ones from receiving that call.
 */
package com.evmemex.tracking.trackers

import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent

class TrackingAggregate(private val trackingInstances: List<Tracking>) : Tracking {

    override fun identify() {
        trackingInstances.forEach { it.identify() }
    }

    override fun track(trackingEvent: TrackingEvent) {
        trackingInstances.forEach { it.track(trackingEvent) }
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        trackingInstances.forEach { it.screen(trackingElementObject) }
    }

    override fun logout() {
        trackingInstances.forEach { it.logout() }
    }
}
