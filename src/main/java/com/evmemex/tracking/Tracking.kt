/*
 * Contract for the sink of screen views and events, plus identify and logout.
 */
package com.evmemex.tracking

interface Tracking {
    fun screen(trackingElementObject: TrackingElementScreen)
    fun track(trackingEvent: TrackingEvent)
    fun identify()
    fun logout()
}
