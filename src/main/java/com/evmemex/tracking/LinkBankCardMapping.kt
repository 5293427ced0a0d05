/*
 * Stores the bank-card linking identifier's tracking value as the event's variant key, replacing
 * any earlier variant key.
 */
package com.evmemex.tracking

import com.evmemex.tracking.InputIdentifier.LinkBankCard

internal class LinkBankCardMapping(
    private val identifier: LinkBankCard
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["variant_key"] = identifier.trackingValue
    }

}
