/*
 * Tracking implementation that only feeds the account identity into LoggingModule. It sets the
 * identity on identify and calls the no-argument identify on logout.
 */
package com.evmemex.tracking.trackers

import com.evmemex.logging.LoggingModule
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.providers.TrackingSession

// Only the account identity is forwarded; screens and events are ignored.
internal class DataDogTracking(private val session: TrackingSession) : Tracking {

    override fun screen(trackingElementObject: TrackingElementScreen) {
    }

    override fun track(trackingEvent: TrackingEvent) {
    }

    override fun identify() {
        // currentAccount() is called once for each id, so the two values come from separate calls.
        LoggingModule.identify(session.currentAccount().accountId, session.currentAccount().userId)
    }

    override fun logout() {
        LoggingModule.identify()
    }
}
