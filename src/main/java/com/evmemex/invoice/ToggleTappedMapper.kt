/*
 * Builds a payment-receipts ToggleTapped tracking action from isOn; it is a Kotlin function type,
 * not an Rx Function.
 */
package com.evmemex.invoice

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

internal object ToggleTappedMapper: (Boolean) -> TrackingAction.ToggleTapped {
    override fun invoke(isOn: Boolean): TrackingAction.ToggleTapped {
        return TrackingAction.ToggleTapped(InputIdentifier.Toggle.PAYMENT_RECEIPTS, isOn)
    }
}
