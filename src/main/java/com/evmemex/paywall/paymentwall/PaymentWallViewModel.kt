/*
 * Drives a web-based paywall page: user, web view, lifecycle, billing and page-result signals are
 * merged into one command stream, and view states and one-off effects come back through two
 * consumers. Rendering a state toggles the loading indicator and, until the web view is reported
 * as loaded, loads the paywall URL taken from the controller arguments. Effects open the
 * mobile-number editor, run a purchase deep link, or navigate back once billing succeeds.
 * Page-result and loading behaviour are delegated to the injected results view model and to a
 * loading view model built on the controller's activity.
 */
package com.evmemex.paywall.paymentwall

import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.app.databinding.PageWebviewBinding
import com.evmemex.controller.ControllerEvent
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.paywall.PurchaseDeepLinkAction
import com.evmemex.paywall.paymentwall.PaymentWallContract.Command.BillingSuccess
import com.evmemex.paywall.paymentwall.PaymentWallContract.Command.DismissPaywallCard
import com.evmemex.paywall.paymentwall.PaymentWallContract.Command.PendingPurchaseCta
import com.evmemex.paywall.paymentwall.PaymentWallContract.Command.PurchaseCtaTapped
import com.evmemex.paywall.paymentwall.PaymentWallContract.Command.TrackScreen
import com.evmemex.paywall.paymentwall.PaymentWallContract.Command.WebViewLoaded
import com.evmemex.paywall.paymentwall.PaymentWallContract.ViewEffect.BillingEventSuccess
import com.evmemex.paywall.paymentwall.PaymentWallContract.ViewEffect.ExecutePurchaseCtaDeepLinkAction
import com.evmemex.paywall.paymentwall.PaymentWallContract.ViewEffect.ShowAddMobileNumberEvent
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Navigation.Event.BACK
import com.evmemex.rx.Bus.Navigation.Event.GoTo
import com.evmemex.rx.RxUi.ui
import com.evmemex.rx.toPair
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PaymentWallViewModel(
        viewBinding: PageWebviewBinding,
        controller: PaymentWallController,
        private val pageResultViewModel: PaywallPageResultsViewModel
) : PaymentWallContract.ViewModel, PaywallPageResultsViewModel by pageResultViewModel, LoadingViewModel by SimpleLoadingViewModel(controller.activity!!) {

    /**
     * Debounce keeps only the last tap of a burst: taps at 0 and 150 ms give one emission at 350
     * ms.
     */
    val purchaseClick = controller.webViewClient.purchaseClicked()
            .debounce(200, TimeUnit.MILLISECONDS)

    /**
     * withLatestFrom below drops purchase taps that arrive before this stream has emitted
     * anything, and otherwise pairs each tap with its latest value.
     */
    val trackingInterceptor = controller.interceptor.asObservable()

    /**
     * Six sources are interleaved in arrival order, and each is mapped to a single command type.
     */
    override val commands: Observable<PaymentWallContract.Command> =
            Observable.mergeArray(
                    viewBinding.dismissPaywallCard.clicks().map { DismissPaywallCard },
                    controller.webViewClient.pageLoaded().map { WebViewLoaded },
                    controller.lifecycle().filter { it == ControllerEvent.ATTACH }.map { TrackScreen },
                    Bus.Billing.asObservable().filter { it == Bus.Billing.Event.Success }.map { BillingSuccess },
                    purchaseClick.withLatestFrom(trackingInterceptor, toPair())
                            .map { (cta, data) -> PurchaseCtaTapped(cta, data) },
                    addPhoneNumberResults.map { PendingPurchaseCta }
            )

    override val renderViewState: Consumer<PaymentWallContract.ViewState> = ui { viewState ->
        if (viewState.isLoading) showLoading() else hideLoading()

        // Each render with webViewLoaded false calls loadUrl again, until the page-loaded callback
        // feeds WebViewLoaded back in.
        if (!viewState.webViewLoaded) {
            viewBinding.apply {
                val url = controller.args.getString("arg_paywall_url")
                Timber.d("Paywall url to be loaded: $url")
                // A missing argument yields null, and then nothing is loaded.
                url?.let {
                    web.loadUrl(it)
                }
            }
        }
    }

    override val renderViewEffect: Consumer<PaymentWallContract.ViewEffect> = ui { event ->
        when (event) {
            is ShowAddMobileNumberEvent -> {
                // 10239 is the request code matched by the add phone number results
                Bus.Navigation.send(
                        GoTo(MfaEditMobileController.create(
                                trackingSource = MfaVerifySource.PAYWALL),
                                10239)
                )
            }
            is ExecutePurchaseCtaDeepLinkAction ->
                PurchaseDeepLinkAction(event.purchaseCta).execute()
            is BillingEventSuccess -> {
                Bus.Navigation.send(BACK)
            }
        }
    }
}
