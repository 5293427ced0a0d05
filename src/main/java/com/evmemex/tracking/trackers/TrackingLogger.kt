/*
 * Writes every Tracking call to the debug log under one tag, including the account id on identify
 * and each event's or screen's data.
 */
package com.evmemex.tracking.trackers

import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.providers.TrackingSession
import timber.log.Timber
import java.util.HashMap

class TrackingLogger(
    private val session: TrackingSession
): Tracking {

    override fun identify() {
        Timber.tag(TAG).d("identify: ${session.currentAccount().accountId}")
    }

    override fun track(trackingEvent: TrackingEvent) {
        Timber.tag(TAG).d("event: ${trackingEvent.name}\n${trackingEvent.dataMapping.extractData()}")
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        Timber.tag(TAG).d("screen: ${trackingElementObject.name}\n${trackingElementObject.dataMapping.extractData()}")
    }

    override fun logout() {
        Timber.tag(TAG).d("logout")
    }

    /**
     * Fills a fresh HashMap through the mapping, then prints one sorted "key: value" line per
     * entry. So {b=2, a=1} prints "a: 1" and then "b: 2", whatever the hash order.
     */
    private fun DataMapping.extractData() =
        HashMap<String, Any>()
            .also { map -> this(map) }
            .toList()
            .map { (key, value) -> "$key: $value" }
            .sorted()
            .joinToString("\n")





    companion object {
        private const val TAG = "LACAK"
    }
}
