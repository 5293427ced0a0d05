package com.evmemex.home

import com.evmemex.home.instantpayout.InstantPayoutHomeEventData
import com.evmemex.tracking.InputIdentifier

/**
 * Adds the instant transfer amount to a tracking extras map, using the tracking value of
 * INSTANT_TRANSFER_AMOUNT as the key.
 */
internal class HomePresenterBindInstantTransferAmountExtras(
    private val data: InstantPayoutHomeEventData
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        // Any earlier entry under that key is overwritten.
        map[InputIdentifier.ExtraData.INSTANT_TRANSFER_AMOUNT.trackingValue] = data.availableAmount
    }
}
