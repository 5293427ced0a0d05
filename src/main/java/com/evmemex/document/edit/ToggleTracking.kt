/*
 * Turns an enriched payment-toggle tuple into a toggle-tap tracking action. Only the Quint's first
 * slot is read. Its boolean becomes the tracked on or off value, and its emission type picks the
 * tracking toggle identifier.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.PaymentToggleState
import com.evmemex.document.edit.PaymentToggleEmission.I2G_MONEY_BANKING
import com.evmemex.document.edit.PaymentToggleEmission.I2G_MONEY_CCP
import com.evmemex.document.edit.PaymentToggleEmission.PAYPAL
import com.evmemex.document.edit.PaymentToggleEmission.STRIPE_BANK_TRANSFER
import com.evmemex.document.edit.PaymentToggleEmission.STRIPE_CARD_PAYMENTS
import com.evmemex.rx.Quint
import com.evmemex.tracking.InputIdentifier.Toggle
import com.evmemex.tracking.TrackingAction

import java.security.InvalidParameterException

internal object ToggleTracking : (Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean>) -> TrackingAction {
    override fun invoke(quint: Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean>): TrackingAction {
        // Destructuring takes only the first component, so the toggle state and flags in the other
        // slots have no effect here.
        val (paymentToggle) = quint
        val isPaymentToggleEnabled = paymentToggle.first
        val paymentToggleType = paymentToggle.second
        // Five emission types have a tracking toggle. Any other value throws
        // InvalidParameterException, so an emission type with no branch here fails at runtime.
        val tracker = when (paymentToggleType) {
            PAYPAL -> Toggle.ACCEPT_PAYPAL_EC
            STRIPE_CARD_PAYMENTS -> Toggle.ACCEPT_CREDIT_CARDS
            STRIPE_BANK_TRANSFER -> Toggle.ACCEPT_BANK_TRANSFER
            I2G_MONEY_BANKING -> Toggle.ACCEPT_GG_BANK_TRANSFERS
            I2G_MONEY_CCP -> Toggle.ACCEPT_GG_CREDIT_CARDS
            else -> throw InvalidParameterException("Payment toggle type is invalid ${paymentToggleType.name}")
        }
        // For example, the pair (true, PAYPAL) yields ToggleTapped(ACCEPT_PAYPAL_EC, true).
        return TrackingAction.ToggleTapped(tracker, isPaymentToggleEnabled)
    }
}
