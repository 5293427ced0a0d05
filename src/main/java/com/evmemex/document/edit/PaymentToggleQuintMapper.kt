/*
 * Adds to a payment-toggle event the document and settings facts needed later and packs them into
 * a Quint. Settings, document and the email-verification flag are fixed at construction. The
 * toggle state is recomputed from the company payment settings on each call.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.PaymentToggleState
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.getPaymentToggleStateForDocument
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.rx.Quint

internal class PaymentToggleQuintMapper(private val settings: Settings,
                                        private val document: Document,
                                        private val isEmailVerificationRequired: Boolean)
    : (Pair<Boolean, PaymentToggleEmission>) -> Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean> {
    override fun invoke(toggle: Pair<Boolean, PaymentToggleEmission>)
            : Quint<Pair<Boolean, PaymentToggleEmission>, PaymentToggleState, Boolean, Boolean, Boolean> {
        // The slot order is what consumers destructure: toggle, toggle state for this document,
        // deposit presence, account prohibition, and then email-verification need.
        return Quint(
                first = toggle,
                second = settings.content.companySettings.payments.getPaymentToggleStateForDocument(document),
                third = document.hasDeposit,
                forth = settings.content.companySettings.payments.isPaymentAccountProhibited,
                fifth = isEmailVerificationRequired)
    }
}
