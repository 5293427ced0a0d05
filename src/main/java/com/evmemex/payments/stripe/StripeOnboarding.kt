/*
 * Shows a Stripe onboarding web page in a WebView and finishes the flow when the page navigates to
 * a fixed completion URL. The Controller sets up the WebView, connects it to a WebOnboardingClient
 * and supplies an anonymous ViewModel. The Presenter fetches the onboarding URL for the chosen
 * EnablementSource and binds it to render, which loads it once per view. When the client's URL
 * hooks see the completion URL they emit SUCCESS on result; the Presenter then shows a loading
 * state, syncs settings, reads payment settings, may store a preference, navigates back and may
 * show a snackbar. File chooser intents leave through the chrome client and return through
 * onActivityResult with request code 4625.
 */
package com.evmemex.payments.stripe

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.FileChooserChromeClient
import com.evmemex.payments.stripe.network.StripeApiService
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.addTo
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onErrorComplete
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimplePermissionViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class StripeOnboarding {

    class Controller(args: Bundle) : BaseViewBindingController<StripeOnboarding.ViewModel, PageLeanWebviewBinding>(args) {

        companion object {

            /**
             * The source is stored under ".source", and getSource reads it back from the same key;
             * if the value is missing or not an EnablementSource, getSource falls back to CARD.
             */
            fun create(source: EnablementSource) =
                Controller(
                    Bundle().apply {
                        putSerializable(".source", source)
                    }
                )
        }

        /**
         * Guards render so the URL is loaded only once for each created view; onPostCreateView
         * resets it for every new view.
         */
        internal var loaded = false
        /**
         * One client per controller, so result and the registered callbacks stay the same objects
         * when setupWebViewParams registers each new WebView with it.
         */
        internal val client = StripeOnboarding.WebOnboardingClient()

        override val enableFlagSecure= true
        override val toolbarTitle= ""

        /**
         * Built while the controller is constructed, so the source is read from args at that
         * point.
         */
        override val presenter = StripeOnboarding.Presenter(getSource())

        private fun getSource() =
            (args.getSerializable(".source") as? EnablementSource) ?: EnablementSource.CARD

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            loaded = false

            viewBinding.web.setupWebViewParams()
        }

        /**
         * JavaScript and automatic window opening are turned on for the hosted page, and
         * navigation and chrome callbacks go through client. The progress bar is hidden once
         * progress reaches its max: with a max of 100, a value of 100 hides it, while the value is
         * still assigned.
         */
        private fun WebView.setupWebViewParams() {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.mediaPlaybackRequiresUserGesture = false
            client.register(this)
            client.onProgressChanged {
                if (it >= viewBinding.progressBarDeterminate.max) {
                    viewBinding.progressBarDeterminate.visibility = View.GONE
                }
                viewBinding.progressBarDeterminate.progress = it
            }
            // Request code of the file chooser intent
            client.onIntentChooser {
                // Must match the code checked in onActivityResult; if the two differ, the chosen
                // files never reach the WebView.
                startActivityForResult(it, 4625)
            }
        }

        /**
         * Results with any other request code are ignored here and are not passed to super.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == 4625) {
                client.onFileChooserResult(resultCode, data)
            }
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            // The WebView's own state is written into the same bundle as the view state.
            viewBinding.web.saveState(outState)
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageLeanWebviewBinding =
            PageLeanWebviewBinding.inflate(inflater, container, false)

        /**
         * Permission handling is delegated to SimplePermissionViewModel over the hosting activity;
         * the cast throws if the activity is not a FragmentActivity.
         */
        override fun viewModel(): StripeOnboarding.ViewModel =
            object : StripeOnboarding.ViewModel,
                PermissionViewModel by SimplePermissionViewModel(activity as FragmentActivity) {

                // Camera permission requests from the chrome client pass through
                // filterPermissionAllowed with the camera permission and the camera/files error
                // text.
                override val webViewCameraPermissionRequest =
                    filterPermissionAllowed(
                        client.cameraPermissionsRequest(),
                        Manifest.permission.CAMERA,
                        StringInfo(R.string.permission_error_camera_files)
                    )

                // hide() exposes the subject only as an Observable, so consumers cannot push
                // results into it.
                override val result =
                    client.result.hide()

                override val render: Consumer<String> = RxUi.ui<String> {
                    hideLoading()

                    // The URL is only loaded the first time render fires for each view. A replay of the cached
                    // URL on a later bind would otherwise reload the page and drop the onboarding
                    // progress.
                    if (!loaded) {
                        // The cache is cleared before the first load, and the WebView is
                        // registered with InstrumentInjector before the URL is loaded.
                        viewBinding.web.clearCache(true)
                        InstrumentInjector.trackWebView(viewBinding.web)
                        viewBinding.web.loadUrl(it)
                        loaded = true
                    }
                }

                // Swaps the WebView out for the progress container and shows the given message;
                // hideLoading reverses the swap.
                override fun showLoading(message: CharSequence) {
                    viewBinding.progressContainer.visibility = View.VISIBLE
                    viewBinding.web.visibility = View.GONE
                    viewBinding.progressTitle.text = message
                }

                override fun hideLoading() {
                    viewBinding.progressContainer.visibility = View.GONE
                    viewBinding.web.visibility = View.VISIBLE
                }
            }
    }

    class WebOnboardingClient {

        private inner class StripeWebViewClient : WebViewClient() {

            /**
             * Matches by exact string equality. Returning true from the override-loading hooks
             * tells the WebView not to navigate to the completion URL itself.
             */
            private fun onUrl(url: String) =
                if (url == "i2gi://internal/stripe_onboarding_completed_420") {
                    result.onNext(StripeOnboarding.Result.SUCCESS)
                    Timber.i("Onboarding success")
                    true
                } else
                    false

            /**
             * Throws if the request is null; the String overload below does the same for a null
             * url.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                onUrl(request!!.url.toString())

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                onUrl(url!!)

            /**
             * onUrl is called here only for its side effect of emitting SUCCESS. Loading itself
             * always goes to super. WebView calls this hook off the main thread, so result may
             * emit there; the Presenter applies observeOn(mainThread) before touching the view.
             */
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
                onUrl(request!!.url.toString()).let { super.shouldInterceptRequest(view, request) }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
                onUrl(url!!).let { super.shouldInterceptRequest(view, url) }
        }

        private val webViewClient = StripeWebViewClient()
        private val webChromeClient = FileChooserChromeClient()

        /**
         * A PublishSubject keeps nothing, so a SUCCESS emitted while no Presenter is subscribed is
         * lost.
         */
        val result = PublishSubject.create<StripeOnboarding.Result>()

        /**
         * Must be called for each new WebView, because the clients are attached to the view and
         * not stored on it.
         */
        fun register(webView: WebView) {
            InstrumentInjector.setWebViewClient(webView, webViewClient)
            webView.webChromeClient = webChromeClient
        }

        fun onIntentChooser(function: (Intent) -> Unit) {
            webChromeClient.setOnIntentChooser(function)
        }

        fun onProgressChanged(function: (Int) -> Unit) {
            webChromeClient.setOnProgressChange(function)
        }

        fun cameraPermissionsRequest() =
            webChromeClient.cameraPermissionRequest()

        /**
         * Turns the chooser's activity result into URIs and hands them back to the chrome client
         * that opened the chooser.
         */
        fun onFileChooserResult(resultCode: Int, intent: Intent?) {
            val uris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            webChromeClient.fileChooserResult(uris)
        }
    }

    class Presenter(source: EnablementSource) : com.evmemex.Presenter<ViewModel>, PresenterResult<String> by ResultHandler() {

        /**
         * Holds the connection of paymentSettings for the presenter's lifetime and is cleared in
         * onDestroy, unlike the subs passed to bind.
         */
        private val lifetimeSubs = CompositeDisposable()

        private val api = getDI().instance<NappyService>()
        private val stripeApi = getDI().instance<StripeApiService>()

        /**
         * The request is chosen by source and cached, so each bind replays the same response
         * instead of calling the API again.
         */
        private val url =
            when (source) {
                EnablementSource.CARD -> stripeApi.stripeCardPaymentsOnboardingUrl()
                EnablementSource.ACH -> stripeApi.stripeAchOnboardingUrl()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache()

        private val apiManager: ApiManager = getDI().instance<ApiManager>()
        private val settingsDao: SettingsDao = getDI().instance<SettingsDao>()
        private val prefDao: PreferenceDao = getDI().instance<PreferenceDao>()

        /**
         * replay(1) with autoConnect(1, …) connects on the first subscriber and keeps the latest
         * payments for later subscribers; the connection's disposable goes into lifetimeSubs.
         */
        private val paymentSettings: Observable<CompanySettings.Payments> =
            settingsDao.getSettings().async().takeResults()
                .map { it.content.companySettings.payments }
                .replay(1)
                .autoConnect(1, addTo(lifetimeSubs))

        override fun onDestroy() {
            lifetimeSubs.clear()
            super.onDestroy()
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Camera permission callbacks that get through the filter are completed at once.
            subs += viewModel.webViewCameraPermissionRequest
                .subscribe {
                    it.onComplete()
                }

            // SUCCESS may arrive more than once from the several URL hooks; each switchMap drops
            // an inner stream that is still running when a new value arrives.
            subs += viewModel.result
                .filter { it == StripeOnboarding.Result.SUCCESS }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    viewModel.showLoading(StringInfo(R.string.stripe_underwriting_complete_progress))
                }
                .switchMap {
                    // Settings are synced first, and then the cached payment settings are read. An
                    // error hides the loading state, shows a snackbar and completes only the inner
                    // stream, so the outer chain keeps listening.
                    apiManager.syncSettings()
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap {
                            paymentSettings
                        }
                        .onErrorComplete {
                            viewModel.hideLoading()
                            Bus.Notification.send(
                                Bus.Notification.Event.Snackbar(
                                    error = it
                                )
                            )
                        }
                }
                .switchMap {
                    // Maps to whether card payments are already enabled. If they are not, the
                    // preference is stored and false is emitted after the write completes; if they
                    // are, true is emitted at once and leads to the "payment enabled" snackbar.
                    if (!it.cardPaymentsEnabled) {
                        prefDao.put(I2GPreference.SHOULD_DISPLAY_STRIPE_ONBOARDING_COMPLETE, true).async().onCompleteEmit(false)
                    } else {
                        Observable.just(true)
                    }
                }
                .subscribe {
                    // The page navigates back in both cases; only the snackbar depends on the
                    // flag.
                    viewModel.hideLoading()
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    if (it) {
                        Bus.Notification.send(
                            Bus.Notification.Event.Snackbar(
                                message = StringInfo(R.string.stripe_underwriting_complete_payment_enabled)
                            )
                        )
                    }
                }

            // A null url in the response becomes an IllegalArgumentException, and an error from
            // bodyOrThrow becomes an error as well; both navigate back and show a snackbar instead
            // of reaching render.
            subs += url
                .map { requireNotNull(it.bodyOrThrow().url) { "Error on Stripe onboarding" } }
                .toObservable()
                .onErrorComplete {
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    Bus.Notification.send(
                        Bus.Notification.Event.Snackbar(
                            error = it
                        )
                    )
                }
                .bind(viewModel.render)
        }
    }

    /**
     * Combines loading and permission behavior with the streams the Presenter binds to.
     */
    interface ViewModel : com.evmemex.ViewModel, LoadingViewModel, PermissionViewModel {

        val webViewCameraPermissionRequest: Observable<FileChooserChromeClient.WebViewCameraPermissionCallback>

        val render: Consumer<String>

        val result: Observable<Result>
    }

    /**
     * SUCCESS is the only outcome, and only the completion URL produces it.
     */
    enum class Result {
        SUCCESS,
    }

    enum class EnablementSource {
        CARD,
        ACH
    }
}
