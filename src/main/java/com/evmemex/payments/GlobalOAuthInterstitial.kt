/*
 * Handles the OAuth branch of a global payment toggle by hiding the parent's loading indicator and
 * building a copy of the SIGN_INTO_STRIPE canvas whose primary button action is a deep link built
 * from the metadata. It then sends a navigation event to that interstitial.
 */
package com.evmemex.payments

import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.network.OAuthMetadata
import com.evmemex.network.response.PaymentResponse
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.settings.StripeOAuthDeepLinkHandler
import io.reactivex.Observable
import io.reactivex.functions.Function

class GlobalOAuthInterstitial(private val parent: GlobalPaymentsFlatMapper) :
        Function<OAuthMetadata, Observable<Triple<Boolean, PaymentResponse, TransactionDaoCall>>> {
    override fun apply(metadata: OAuthMetadata): Observable<Triple<Boolean, PaymentResponse, TransactionDaoCall>> {
        parent.viewModel.hideLoading()
        val canvas = KnownCanvases.SIGN_INTO_STRIPE.copy(
                canvasConfig = KnownCanvases.SIGN_INTO_STRIPE.canvasConfig.copy(
                        primaryButtonAction = StripeOAuthDeepLinkHandler.createOAuthDeepLink(metadata).toString()))
        // When the presenter has no stripeOauthRequestCode, the navigation uses -1 as the request
        // code.
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                CanvasInterstitial.Controller.create(canvas), parent.presenter.stripeOauthRequestCode ?: -1))
        // Returns an empty Observable, so this branch sends no result triple downstream.
        return Observable.empty()
    }
}
