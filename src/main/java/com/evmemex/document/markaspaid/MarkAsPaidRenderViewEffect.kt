/*
 * Sends each mark-as-paid effect to the view model, the global bus or a deep link. Preview-email
 * results are turned into other effects and passed back through invoke, so each outcome is handled
 * in one place. Effects that match no branch are ignored, because the when has no else.
 */
package com.evmemex.document.markaspaid

import com.evmemex.StringInfo
import com.evmemex.document.workflow.SendPreviewEmailResult
import com.evmemex.document.workflow.ToggleSendEmailResult
import com.evmemex.rx.Bus

internal class MarkAsPaidRenderViewEffect(
    private val viewModel: MarkAsPaidControllerViewModel
) : (MarkAsPaidEffect) -> Unit {
    override fun invoke(effect: MarkAsPaidEffect) {
        when {
            // The billing-detail errors must be tested before the generic ShowError branch below,
            // because when takes the first branch that is true and the generic branch would also
            // match them.
            effect is MarkAsPaidEffect.ShowError && effect.throwable is ToggleSendEmailResult.Error.MissingBillingEmail ->
                viewModel.handleMissingBillingEmail(effect.throwable.invoiceID)

            effect is MarkAsPaidEffect.ShowError && effect.throwable is ToggleSendEmailResult.Error.MissingBillingName ->
                viewModel.handleMissingBillingName(effect.throwable.invoiceID)

            effect is MarkAsPaidEffect.ShowError ->
                viewModel.errorUi(effect.throwable)

            effect is MarkAsPaidEffect.ReRenderViewState ->
                viewModel.renderViewState(effect.viewState)

            effect is MarkAsPaidEffect.RenderDeepLink -> effect.deepLink.executeAction()

            effect is MarkAsPaidEffect.ShowLoading -> viewModel.showLoading(effect.message)

            // A preview receipt result is shown through the matching effect above or below.
            effect is MarkAsPaidEffect.PreviewEmail -> when (val result = effect.result) {
                is SendPreviewEmailResult.NoAccess -> invoke(MarkAsPaidEffect.RenderDeepLink(result.deepLink))
                is SendPreviewEmailResult.Error -> {
                    // Loading is hidden here because the ShowError branch only calls errorUi.
                    viewModel.hideLoading()
                    invoke(MarkAsPaidEffect.ShowError(result.throwable))
                }
                // Shows the loading indicator with no message, unlike ShowLoading, which passes
                // one.
                SendPreviewEmailResult.Loading -> viewModel.showLoading()
                // PreviewEmailSent hides the loading indicator and posts the success snackbar.
                SendPreviewEmailResult.Success -> invoke(MarkAsPaidEffect.PreviewEmailSent)
                SendPreviewEmailResult.NoInternet -> {
                    viewModel.hideLoading()
                    invoke(MarkAsPaidEffect.ShowNoInternet)
                }
            }

            // Object effects are compared by equality rather than by type.
            effect == MarkAsPaidEffect.HideLoading -> viewModel.hideLoading()

            effect == MarkAsPaidEffect.ContinueExit -> viewModel.continueExiting()

            effect == MarkAsPaidEffect.PreviewEmailSent -> {
                viewModel.hideLoading()
                // The success snackbar goes out on the global notification bus, not through the
                // view model.
                Bus.Notification.send(
                        Bus.Notification.Event.Snackbar(
                                message = StringInfo(com.evmemex.invoice2goplus.R.string.transaction_send_preview_receipt_success)
                        )
                )
            }

            // Passes the offline title and message to the view model as a pair of string
            // resources.
            effect == MarkAsPaidEffect.ShowNoInternet ->
                viewModel.offlineErrorUi(
                        Pair(
                                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title),
                                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_generic_message)
                        )
                )
        }
    }
}
