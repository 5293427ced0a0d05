/*
 * Given settings, builds the bank-transfer setup canvas for the company's ACH debit setting,
 * points its primary button at the underwriting URL from the error metadata, and sends a GoTo
 * navigation event with the presenter's underwriting request code.
 */
package com.evmemex.payments

import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.model.Settings
import com.evmemex.network.response.errors.KnownErrorMetadata
import com.evmemex.network.response.errors.KnownErrorResponse
import com.evmemex.network.response.errors.UnderwritingRequired
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import io.reactivex.functions.Function

class UnderwritingRequiredNavigation(private val metadata: KnownErrorMetadata,
                                     private val presenter: PaymentOptionsPresenter,
                                     e: KnownErrorResponse.KnownError) :
        Function<Settings, Unit> {
    override fun apply(settings: Settings) {
        val canvas = KnownCanvases.createSetupBankTransferCanvas(
                achDebit = settings.content.companySettings.payments.achDebit).let {
            // Requires the metadata to be UnderwritingRequired, because any other kind makes this
            // cast throw; copy keeps all other config fields of the built canvas.
            it.copy(canvasConfig = it.canvasConfig.copy(primaryButtonAction = (metadata as UnderwritingRequired).url))
        }
        val event = Bus.Navigation.Event.GoTo(
                controller = CanvasInterstitial.Controller.create(canvas),
                requestCode = presenter.stripeUnderwritingRequestCode)
        Bus.Navigation.send(event)
    }
}
