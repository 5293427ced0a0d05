/*
 * Defines the messages for the payment wall screen. Commands come from the view, the view model
 * holds a single ViewState, and one-time ViewEffects are actions the view must carry out. The
 * ViewModel interface joins the generic UiViewModel over these three types with
 * PaywallPageResultsViewModel.
 */
package com.evmemex.paywall.paymentwall

import com.evmemex.UiViewModel
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.datastore.model.feature.payload.PaywallCardPayload

interface PaymentWallContract {
    /////////////
    // Commands
    /////////////

    sealed class Command : com.evmemex.Command {
        /**
         * Carries the tapped call to action and its tracking data as a pair. Either half may be
         * null: a map of attributes, and a list of per-item string maps.
         */
        data class PurchaseCtaTapped(val purchaseCta: PurchaseCta,
                                     val buttonTrackingData: Pair<Map<String, Any>?, List<Map<String, String>>?>
        ) : Command()
        // Dismisses the paywall card itself and the entire section altogether
        object DismissPaywallCard : Command()

        // remove pending purchase after we've processed the billing transaction
        object PendingPurchaseCta : Command()

        object BillingSuccess: Command()

        object TrackScreen : Command()

        object WebViewLoaded : Command()

        object ResetWebviewLoaded : Command()
    }

    ///////////////////
    // Models & States
    ///////////////////
    data class ViewState(val isLoading : Boolean = false,
                         val webViewLoaded : Boolean = false,
                         val paywallCard: PaywallCardPayload? = null,
                         val displayPaywallCard : Boolean = true,
                         val pendingPurchase : PurchaseCta? = null ) : com.evmemex.ViewState

    /////////////////
    // Side Effects
    /////////////////

    sealed class ViewEffect : com.evmemex.ViewEffect {
        /**
         * Carries the call to action whose deep link action the view should run.
         */
        data class ExecutePurchaseCtaDeepLinkAction(val purchaseCta: PurchaseCta) : ViewEffect()
        object BillingEventSuccess: ViewEffect()
        object ShowAddMobileNumberEvent : ViewEffect()
    }

    /**
     * Adds no members of its own; it only joins the two view model contracts under one type.
     */
    interface ViewModel :
        UiViewModel<Command, ViewState, ViewEffect>,
        PaywallPageResultsViewModel {
    }

}
