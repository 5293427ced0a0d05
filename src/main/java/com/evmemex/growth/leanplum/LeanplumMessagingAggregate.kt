/*
 * Registers every wrapped template once. register() is synchronized and sets the flag after the
 * loop, so later or concurrent calls do nothing.
 */
package com.evmemex.growth.leanplum

import com.evmemex.messaging.CustomMessaging

class LeanplumMessagingAggregate(
    private val customMessageTemplates: List<CustomMessaging>
): CustomMessaging {
    private var registered = false

    @Synchronized
    override fun register() {
        if (!registered) {
            customMessageTemplates.forEach(CustomMessaging::register)
            registered = true
        }
    }
}
