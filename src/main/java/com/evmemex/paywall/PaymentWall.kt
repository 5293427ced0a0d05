/*
 * Shows a paywall web page in a WebView and routes its purchase taps to billing. The controller
 * loads the URL from its arguments with JavaScript on, and exposes two streams through its view
 * model: purchase clicks reported by the web view client, and tracking data pushed from page
 * scripts through a JavaScript interface named "Android". The presenter shares the tracking
 * stream. The first value records the screen view, and later values are paired with each purchase
 * click to log which call-to-action was tapped. After a successful purchase the presenter goes
 * back and may open the post-purchase survey.
 */
package com.evmemex.paywall

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evmemex.app.databinding.PageWebviewBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.PaywallCardPayload
import com.evmemex.datastore.model.shouldShowPostPurchaseSurvey
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.paywall.billing.BillingPresenter
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.toPair
import com.evmemex.surveys.PostPurchaseSurvey
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingScreen
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 *
 * PaymentWall Controller and Presenter
 *
 */

object PaymentWall {
    class Presenter : com.evmemex.Presenter<ViewModel> {

        private val tracking: Tracking by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()

        /**
         * The billing presenter is tagged with the paywall as purchase source and is owned here,
         * so it must be destroyed together with this presenter.
         */
        private val purchasePresenter: BillingPresenter.Presenter = BillingPresenter.Presenter(TrackingObject.MobilePurchase.Source.PAYWALL)

        override fun onCreate() {
            super.onCreate()
        }

        override fun onRestoreInstanceState(inState: Bundle) {
            super.onRestoreInstanceState(inState)
        }

        override fun onSaveInstanceState(out: Bundle) {
            super.onSaveInstanceState(out)
        }

        override fun onDestroy() {
            super.onDestroy()
            purchasePresenter.onDestroy()
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Sharing lets the one-shot screen tracking and the withLatestFrom below reuse a
            // single subscription to the interceptor.
            val paywallShared = viewModel.trackingInterceptor.share()

            // Only the first tracking value records the screen view and the Presented event, and
            // later values are ignored here.
            subs += paywallShared
                    .take(1)
                    .subscribe { (paywallData) ->
                        tracking.screen(TrackingScreen(ScreenName.MOBILE_PAYWALL))
                        tracking.track(TrackingEvent.eventFor(
                                arrayOf(TrackingObject.MobilePaywall(paywallData)),
                                TrackingAction.Presented().apply { screenName = ScreenName.MOBILE_PAYWALL }))
                    }

            // withLatestFrom drops any click that arrives before the page has pushed tracking
            // data, so such a click never reaches billing.
            val purchaseIntent = viewModel.purchaseClick
                    .withLatestFrom(paywallShared, toPair())
                    .map { (cta, trackingInfo) ->
                        val (paywallData, paywallCtas) = trackingInfo
                        // The call-to-action list is nullable, and when it is null no tap event is
                        // sent, though the click still goes on to billing.
                        if (null != paywallCtas) {
                            paywallCtas.find {
                                // Each call-to-action entry is a string map, and entries with a
                                // missing or blank "url" never match.
                                val sampleUrlString: String? = it["url"]
                                when {
                                    sampleUrlString.isNullOrBlank() -> false
                                    else -> {
                                        val sampleUrl = Uri.parse(sampleUrlString)
                                        // An entry matches when the payload taken from its URL
                                        // equals the clicked uri, and find stops at the first
                                        // match, so a click logs at most one tap event.
                                        PurchaseDeepLinkHandler.getPayload(sampleUrl) == cta.uri
                                    }
                                }
                            }?.also {
                                tracking.track(TrackingEvent.eventFor(
                                        arrayOf(TrackingObject.MobilePaywall(paywallData)),
                                        TrackingAction.ButtonTapped(cta.uri).apply { screenName = ScreenName.MOBILE_PAYWALL }))
                            }
                        }

                        // The click is passed on whether or not it matched, because tracking is
                        // only a side effect here.
                        cta
                    }

            // On error the loading state is hidden, then retry resubscribes the whole purchase
            // chain so later clicks still work.
            subs += purchasePresenter.bindPurchasing(purchaseIntent, viewModel)
                    .doOnError { viewModel.hideLoading() }
                    .retry()
                    .switchMap {
                        // switchMap drops a survey check that is still pending when a newer
                        // purchase result arrives.
                        shouldShowPostPurchaseSurvey(featureDao, settingsDao).map { r -> it to r }
                    }
                    .subscribe { (result, shouldShowSurvey) ->
                        if (result == BillingPresenter.Presenter.PurchaseResult.SUCCESS) {
                            // The paywall is closed first, so the survey, if shown, opens on top
                            // of the previous page.
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)

                            if (shouldShowSurvey) {
                                Bus.Navigation.send(Bus.Navigation.Event.GoTo(PostPurchaseSurvey.Controller.createForPostPurchase()))
                            }
                        }
                    }
        }
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageWebviewBinding>(args) {
        companion object {
            // 1) Create instance of paywall
            fun create(paywallUrl: String) = Controller(Bundle().apply {
                // Keeping the URL in the argument bundle lets onPostCreateView read it back under
                // the same key.
                putString(ARG_PAYWALL_URL, paywallUrl)
            })

            private const val ARG_PAYWALL_URL = "arg_paywall_url"
        }

        // 2) Define and create presenter, webViewClient and interceptor
        override val presenter: PaymentWall.Presenter = PaymentWall.Presenter()
        internal val webViewClient = PaywallWebViewClient()
        /**
         * The interceptor refers to an object, so every controller instance shares the same
         * interceptor.
         */
        internal val interceptor = PaywallJSInterceptor

        // 3) Add navigation stuff
        override val layoutId: Int = R.layout.page_webview

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // 4) Setup Webview
            dataBinding.web.settings.javaScriptEnabled = true
            // The client is attached before loading, so purchase taps and page-load events from
            // the first page are observed.
            dataBinding.web.webViewClient = webViewClient
            val paywallUrl = args.getString(ARG_PAYWALL_URL)
            Timber.d("Paywall url to be loaded: $paywallUrl")
            dataBinding.web.loadUrl(paywallUrl)
            dataBinding.web.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Loading progress from 0 to 100 is written to the binding on each change.
                    dataBinding.progress = newProgress
                }
            }
            // Page scripts reach the interceptor as the global "Android".
            dataBinding.web.addJavascriptInterface(interceptor, "Android")
        }

        // 5) Bind UI to ViewModel
        override fun viewModel() = object : ViewModel, BillingPresenter.ViewModel by BillingPresenter.PurchaseViewModel(this@Controller) {
            // A 200 ms debounce means rapid repeated taps emit one call-to-action, the last one,
            // 200 ms after the final tap.
            override val purchaseClick = webViewClient.purchaseClicked().debounce(200, TimeUnit.MILLISECONDS) // <== Event from webview PurchaseCta intent
            override val trackingInterceptor = interceptor.asObservable() // <== Event for tracking

            private val dismissPaywallCardClick = dataBinding.dismissPaywallCard.clicks()
            private val webviewLoaded = webViewClient.pageLoaded()

            private val render = RxUi.ui<ViewState> {
                dataBinding.paywallCard = it.paywallCard
            }
        }
    }

    interface ViewModel : com.evmemex.ViewModel, BillingPresenter.ViewModel {
        val purchaseClick: Observable<PurchaseCta>
        /**
         * The first element is the paywall tracking map, and the second is an optional list of
         * call-to-action maps read by their "url" key.
         */
        val trackingInterceptor: Observable<Pair<Map<String, Any>, List<Map<String, String>>?>>
    }

    /**
     * The card is nullable for paywalls that have no card to show.
     */
    data class ViewState(
            val paywallCard: PaywallCardPayload?
    )
}
