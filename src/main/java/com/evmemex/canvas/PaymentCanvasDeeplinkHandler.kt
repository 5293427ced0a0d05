/*
 * Maps two payment deep links to actions that open a canvas, and ignores any other URI. A matching
 * URI picks a KnownCanvases template, buildCanvas reads the stored settings, copies in the
 * payments underwriting URL and wraps the resulting canvas in a GoToDeepLinkAction.
 */
package com.evmemex.canvas

import android.net.Uri
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.page.CanvasInterstitial
import io.reactivex.Maybe

/**
 *  deeplinks for payments canvases such as underwriting.
 */
object PaymentCanvasDeeplinkHandler : NavigateDeepLinkHandler {
    private val settingsDao: SettingsDao by LazyInjector.instance()

    /**
     * Both branches need isI2GNavigate, and the first path segment alone picks the template; a
     * non-matching URI gets a Maybe whose callable returns null, which completes with no value.
     */
    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> = when {
        uri.isI2GNavigate && uri.firstPathSegment == "payments_account_must_underwrite_canvas" -> buildCanvas(KnownCanvases.SHOW_STRIPE_ACTIVATION)
        uri.isI2GNavigate && uri.firstPathSegment == "payments_underwrite_canvas" -> buildCanvas(KnownCanvases.LINK_BANK_ACCOUNT)
        else -> Maybe.fromCallable<DeepLinkAction> { null }
    }

    /**
     * build the canvas, setting the underwriting URL from the company's payment settings.
     */
    private fun buildCanvas(sourceCanvas: KnownCanvas): Maybe<DeepLinkAction>
            = settingsDao.getSettings()
            .async()
            .takeSingleResult()
            .map {
                // The copies leave the shared template untouched, and the !! makes a missing
                // underwriting URL throw inside map, so the Maybe ends with an error instead of an
                // action.
                val canvas = sourceCanvas.copy(
                        canvasConfig = sourceCanvas.canvasConfig.copy(
                                underwritingUrl = it.content.companySettings.payments.underwritingUrl!!
                        )
                )
                // The cast widens the concrete action type to DeepLinkAction so the chain matches
                // the return type.
                GoToDeepLinkAction(CanvasInterstitial.Controller.create(canvas))
            }
            .cast(DeepLinkAction::class.java)
            .toMaybe()

}
