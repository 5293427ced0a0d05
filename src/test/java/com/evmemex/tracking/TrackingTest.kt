/*
 * Wires two recording Tracking implementations into a TrackingAggregate and sends one event
 * through the aggregate's Tracking interface. The event is built from a Settings object with
 * source "mfa", a ButtonTapped("save") action and one extra key. The test then checks each
 * recorder's copy and the data that event writes.
 */
package com.evmemex.tracking

import android.app.Application
import com.evmemex.tracking.trackers.TrackingAggregate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tracked event reaches every tracker of the aggregate, named and mapped by its object and action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {

    /**
     * Keeps tracked events in arrival order and ignores screen, identify and logout, so only track
     * can affect the assertions.
     */
    private class Recorder : Tracking {
        val events = mutableListOf<TrackingEvent>()
        override fun screen(trackingElementObject: TrackingElementScreen) = Unit
        override fun track(trackingEvent: TrackingEvent) {
            events += trackingEvent
        }
        override fun identify() = Unit
        override fun logout() = Unit
    }

    @Test
    fun anEventReachesEveryTrackerWithItsNameAndMappedData() {
        val first = Recorder()
        val second = Recorder()
        val tracking: Tracking = TrackingAggregate(listOf(first, second))

        tracking.track(
            TrackingEvent.eventFor(
                TrackingObject.Settings(source = "mfa"),
                action = TrackingAction.ButtonTapped("save")
            ) { put("extra", "value") }
        )

        assertEquals(listOf("settings_button_tapped"), first.events.map { it.name })
        // List equality compares element by element, so the second tracker must hold equal events
        // in the same order as the first.
        assertEquals(first.events, second.events)
        // dataMapping fills the map passed to it, so a fresh HashMap holds only the keys the event
        // writes; single() fails unless exactly one event arrived.
        val data = HashMap<String, Any>().also { first.events.single().dataMapping(it) }
        assertEquals("save", data["button_identifier"])
        assertEquals("mfa", data["verify_mfa_source"])
        assertEquals("value", data["extra"])
    }
}
