/*
 * Implements payments enablement by forwarding every dialog, navigation and event-sending call to
 * a PaymentsEnablementImpl; only the event stream is altered.
 */
package com.evmemex.document.edit

import io.reactivex.Observable

class SharedPaymentEnablementImpl(
    private val delegate: PaymentsEnablementImpl
) : DocumentViewModels.PaymentsEnablement {
    /**
     * share() multicasts one subscription to the delegate's stream among all subscribers; a late
     * subscriber sees only events emitted after it joins, and the upstream is disposed once the
     * last subscriber leaves.
     */
    override val paymentsEnablementEvents: Observable<DocumentViewModels.PaymentsEnablement.Event> =
        delegate.paymentsEnablementEvents.share()

    override fun sendPaymentsEnablementEvent(event: DocumentViewModels.PaymentsEnablement.Event) =
        delegate.sendPaymentsEnablementEvent(event)

    override fun showConfirmTurnOffPaymentDialog(message: CharSequence, negative: CharSequence) =
        delegate.showConfirmTurnOffPaymentDialog(message, negative)

    override fun showCcpReplacementConfirmConfirmationDialog() =
        delegate.showCcpReplacementConfirmConfirmationDialog()

    override fun showProhibitedPaymentAccountDialog() =
        delegate.showProhibitedPaymentAccountDialog()

    override fun navigateToAdaChat(metaFields: Map<String, String>) = delegate.navigateToAdaChat(metaFields)

    override fun navigateToZendesk() = delegate.navigateToZendesk()
}
