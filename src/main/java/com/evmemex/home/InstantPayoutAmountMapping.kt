/*
 * Copies the available instant transfer amount from the stored payout data into the tracking
 * context data.
 */
package com.evmemex.home

import com.evmemex.home.instantpayout.InstantPayoutHomeEventData
import com.evmemex.tracking.InputIdentifier.ExtraData

internal class InstantPayoutAmountMapping(private val data: InstantPayoutHomeEventData) :
    (MutableMap<String, Any>) -> Unit {
    override fun invoke(contextData: MutableMap<String, Any>) {
        // A null amount writes nothing, so the key stays absent or keeps any earlier value.
        data.availableAmount?.let { contextData[ExtraData.INSTANT_TRANSFER_AMOUNT.trackingValue] = it }
    }
}
