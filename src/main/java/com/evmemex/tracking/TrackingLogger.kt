/*
 * Writes tracking calls to the debug log under a single tag instead of sending them anywhere.
 * identify logs the account id, events log their name and data, screens log their name, and setKey
 * is ignored.
 */
package com.evmemex.tracking

import com.evmemex.Session
import com.evmemex.auth.accountId
import timber.log.Timber

class TrackingLogger : Tracking {
    
    companion object {
        private const val TAG = "LACAK"
    }
    
    override fun logout() {
        Timber.tag(TAG).d("logout")
    }

    override fun identify() {
        Session.currentAccount.run {
            Timber.tag(TAG).d("identify: $accountId")
        }
    }

    override fun track(trackingEvent: TrackingEvent) {
        Timber.tag(TAG).d("event: ${trackingEvent.name}\n${trackingEvent.dataMapping.extractData()}")
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        Timber.tag(TAG).d("screen: ${trackingElementObject.name}")
    }

    override fun setKey(key: String, value: Any?) {
        return
    }

    /**
     * Fills a fresh map through the callback, formats each entry as "key: value" and sorts the
     * lines, so the output does not depend on HashMap order.
     */
    private fun ((MutableMap<String, Any>) -> Unit).extractData() =
            HashMap<String, Any>()
                .apply(this)
                .map { entry -> "${entry.key}: ${entry.value}" }
                .sorted()
                .joinToString(separator = "\n")
}
