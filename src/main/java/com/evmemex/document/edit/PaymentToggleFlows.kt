/*
 * Names the follow-up step a payment toggle change can take. The deposit case carries a Boolean
 * paired with the toggled method, the current toggle state and a deposit flag.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.PaymentToggleState

sealed class PaymentToggleFlows {
    object ProhibitedI2gMoneyCheck : PaymentToggleFlows()
    data class VerifyEmail(val toggleTrackingValue: String) : PaymentToggleFlows()
    data class DepositCheck(
        val toggleData: Pair<Boolean, PaymentToggleEmission>,
        val currentPaymentToggleState: PaymentToggleState,
        val hasDeposit: Boolean
    ) : PaymentToggleFlows()
}
