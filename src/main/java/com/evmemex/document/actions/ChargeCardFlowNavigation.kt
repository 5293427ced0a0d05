package com.evmemex.document.actions

import com.evmemex.invoice.InvoiceChargeCard
import com.evmemex.payments.chargeacard.ChargeCardEducationRoute
import com.evmemex.payments.chargeacard.ChargeCardEducationType
import com.evmemex.rx.Bus

/**
 * Navigates to the charge card screen of an invoice when the flag is set, otherwise to the
 * charge card education screen for the given education type.
 */
internal class ChargeCardFlowNavigation(
        private val invoiceId: String,
        private val chargeCardEducationType: ChargeCardEducationType,
        private val presenter: DocumentActions.Presenter) : (Boolean) -> Unit {
    /**
     * A true invalidStateError opens the invoice's charge card screen directly; false opens the
     * education screen for chargeCardEducationType. Both get invoiceId.
     */
    override operator fun invoke(invalidStateError: Boolean) {
        val targetScreen = if (invalidStateError) {
            InvoiceChargeCard.Controller.create(invoiceId, false, true)
        } else {
            ChargeCardEducationRoute.getController(chargeCardEducationType, invoiceId)
        }
        // Either target is reached through the presenter's navigation bus.
        presenter.navigationBus.send(Bus.Navigation.Event.GoTo(targetScreen))
    }
}
