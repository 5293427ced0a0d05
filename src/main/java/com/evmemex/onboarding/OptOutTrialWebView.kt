/*
 * Shows a web page in a WebView as the opt-out trial paywall, feeds it canvas, auth and locale
 * data, relays its tracking events and then moves on to the main or onboarding screen. The
 * Controller connects a WebViewClient and a JavaScript bridge to a ViewModel of streams and
 * consumers. The Presenter binds those streams: page load states drive the loading and error views
 * and the load tracking, while the canvas lookup plus auth token are serialized into WebViewInput
 * and pushed into the page after each finished load. The canvas stream is published and only
 * connected at the end of bind, so every subscriber is attached before the lookup starts.
 */
package com.evmemex.onboarding

import android.accounts.Account
import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evmemex.AppLayer
import com.evmemex.Consumer
import com.evmemex.Locales
import com.evmemex.Serializer
import com.evmemex.StringInfo
import com.evmemex.activity.MainActivity
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageOptOutTrialWebViewBinding
import com.evmemex.auth.getAuthToken
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.providerDelegate
import com.evmemex.ftu.FtuOnboardingEntry
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind as bindRx
import com.evmemex.rx.filterAbsent
import com.evmemex.rx.toOptional
import com.evmemex.toLanguageTagCompat
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementObject
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.execJs
import com.evmemex.utils.executeWithNanoTime
import com.evmemex.utils.nanoTimeToMs
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object OptOutTrialWebView {

    /**
     * A webview screen for displaying a canvas backed content page from the web.
     */
    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageOptOutTrialWebViewBinding>(bundle) {
        override val layoutId: Int =
                R.layout.page_opt_out_trial_web_view
        override val statusBarMode: BaseController.StatusBarMode = BaseController.StatusBarMode.TRANSPARENT_DARK_ICON

        /**
         * Falls back to an empty string when no url argument was given.
         */
        private val url: String = args.getString("arg_for_url","")

        /**
         * Built while the controller is constructed, from the same arguments; the canvas name may
         * be null.
         */
        override val presenter = Presenter(url, args.getString("arg_for_canvas"))

        private val tracking: Tracking by providerDelegate<Tracking>(AppLayer.DEV)
        /**
         * Written by inflate and read by the web client when it reports a finished load; it stays
         * 0 until inflate has run.
         */
        private var creationTime = 0L

        private val webViewClient = OptOutTrialWebViewClient()
        private val webViewInterceptor = OptOutTrialInterceptor()

        /**
         * Always returns true, so the back press is consumed even when the WebView has no history
         * to go back to.
         */
        override fun handleBack(): Boolean =
                with(dataBinding.webView) {
                    if (canGoBack()) goBack()

                    true
                }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            dataBinding.retryButton.onData(StringInfo(R.string.offline_message_retry_button))
            dataBinding.webView.settings.apply {
                javaScriptEnabled = true
                // With LOAD_NO_CACHE the WebView does not use its cache and loads each page from
                // the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            dataBinding.webView.webViewClient = webViewClient
            // The page reports its tracking events through this bridge
            dataBinding.webView.addJavascriptInterface(webViewInterceptor, "Android")
            // Loaded only after the client and the bridge are set, so the first page start and
            // finish reach the client and the page can call the bridge.
            dataBinding.webView.loadUrl(url)
        }

        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            // Lifecycle tracking uses empty properties, unlike the canvas properties the presenter
            // attaches to the page's own events.
            tracking.track(TrackingEvent.eventFor(*arrayOf<TrackingElementObject>(TrackingObject.OptOutTrialPaywall(emptyMap())), action = TrackingAction.ActivityStarted(activity.localClassName)))
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            tracking.track(TrackingEvent.eventFor(*arrayOf<TrackingElementObject>(TrackingObject.OptOutTrialPaywall(emptyMap())), action = TrackingAction.ActivityStopped(activity.localClassName)))
        }

        override fun onRestoreInstanceState(savedInstanceState: Bundle) {
            super.onRestoreInstanceState(savedInstanceState)
            tracking.track(TrackingEvent.eventFor(*arrayOf<TrackingElementObject>(TrackingObject.OptOutTrialPaywall(emptyMap())), action = TrackingAction.RestoreState()))
        }

        override fun inflate(inflater: LayoutInflater, container: ViewGroup): View {
            // executeWithNanoTime returns the inflated view together with the time measured around
            // the inflation, which is kept in milliseconds.
            val (view, time) = executeWithNanoTime { super.inflate(inflater, container) }
            creationTime = time.nanoTimeToMs
            return view
        }

        override fun viewModel() = object : ViewModel {
            override val finish = RxUi.ui<NextScreen> {
                when (it) {
                    NextScreen.Main -> startMain()
                    is NextScreen.Onboarding -> MainActivity.startOnboarding(this@Controller)
                }
            }

            // Backed by a BehaviorRelay, so each new subscriber gets the latest load state first,
            // starting with Loading.
            override val pageLoadEvent = webViewClient.pageLoadEvent()
            override val webViewTracking = webViewInterceptor.observeTracking()

            override val retryClick = dataBinding.retryButton.clicks()
            override val reloadWebView = RxUi.ui<Unit> {
                dataBinding.webView.reload()
            }
            override val render = RxUi.ui<ViewState> {
                dataBinding.errorView.visibility = if (it is ViewState.Error) View.VISIBLE else View.GONE
                dataBinding.loadingView.visibility = if (it is ViewState.Loading) View.VISIBLE else View.GONE
            }
            override val renderCanvas = RxUi.ui<String> {
                // Data is injected only while the WebView still shows a page with the same scheme,
                // host and port as the configured url, so a page from another origin reached by
                // navigation is not given the payload with its auth token.
                if (isPageOrigin(dataBinding.webView.url)) {
                    // The serialized JSON is placed directly into the script as the argument, so
                    // the page receives it as an object literal.
                    dataBinding.webView.execJs("setOotData($it);")
                }
            }

            // Onboarding is decided by the type of the parent controller, not by any argument.
            override fun isOnboarding(): Boolean = parentController is Onboarding.Controller
        }

        private fun isPageOrigin(pageUrl: String?): Boolean {
            if (pageUrl == null) return false
            val expected = Uri.parse(url)
            val actual = Uri.parse(pageUrl)
            return expected.scheme.equals(actual.scheme, ignoreCase = true) &&
                    expected.host.equals(actual.host, ignoreCase = true) &&
                    expected.port == actual.port
        }


        companion object {
            /**
             * The canvas name may be null, in which case the presenter skips the canvas lookup.
             */
            fun create(url: String,canvasName: String?): Controller {
                val arguments = Bundle()
                arguments.putString("arg_for_url", url)
                arguments.putString("arg_for_canvas", canvasName)

                return Controller(arguments)
            }
        }

        /**
         * Receives tracking events sent by the page's JavaScript.
         */
        class OptOutTrialInterceptor {
            private val serializer: Serializer by providerDelegate<Serializer>()

            /**
             * A PublishRelay, so events sent by the page before the presenter subscribes are
             * dropped.
             */
            private val webViewTracking = PublishRelay.create<TrackingAction>()

            /**
             * Called by the page script through the object registered as Android; the WebView runs
             * bridge methods on its own background thread, so the relay emits on that thread.
             */
            @JavascriptInterface
            fun trackEvent(trackingAction: String, properties: String?) {
                webViewTracking.accept(TrackingAction.WebViewOOTAction(trackingAction, parseProperties(properties)))
            }

            /**
             * Properties are a JSON object string; malformed JSON is logged and gives null
             * properties, and the event is still emitted.
             */
            private fun parseProperties(properties: String?): Map<String, Any>? {
                return if (properties != null) try {
                    serializer.deserialize<Map<String, Any>>(properties, object : TypeToken<Map<String, Any>>() {}.type)
                } catch (e: JsonParseException) {
                    Timber.e(e)
                    null
                } else null
            }

            fun observeTracking(): Observable<TrackingAction> =
                    webViewTracking.hide()

            companion object
        }

        /**
         * Inner so it can read the controller's creationTime when reporting a finished load.
         */
        inner class OptOutTrialWebViewClient : WebViewClient() {
            /**
             * Null until the first page start, in which case the reported load time is 0.
             */
            private var startTime: Long? = null
            /**
             * Cleared on each page start so an error from an earlier load does not mark a later
             * one as failed.
             */
            private var errorDescription: String? = null

            private val pageLoadEvent = BehaviorRelay.createDefault<ViewState>(ViewState.Loading)

            fun pageLoadEvent() = pageLoadEvent.hide()

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageLoadEvent.accept(ViewState.Loading)
                errorDescription = null
                startTime = System.currentTimeMillis()
            }

            /**
             * The load time runs from page start to finish: started at 1000 ms and finished at
             * 1450 ms gives Success(450, creationTime), or Error with the same times when a
             * description was recorded during the load.
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val description = errorDescription
                val startTime = startTime
                val time = if (startTime != null) System.currentTimeMillis() - startTime else 0L
                if (description != null) {
                    pageLoadEvent.accept(ViewState.Error(time, creationTime, description))
                } else {
                    pageLoadEvent.accept(ViewState.Success(time, creationTime))
                }
            }

            // Legacy API < 23
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Only recorded here; the Error state is emitted when the page finishes.
                errorDescription = description
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only a failed main frame request records its description, so the finished load
                // is reported as Error.
                if (request.isForMainFrame) {
                    // Delegates to the legacy overload so both API levels share one way of storing
                    // the description.
                    onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
                }
            }

            // Deep links are handled in the app, anything else falls back to the default handling
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    try {
                        // A url DeepLink cannot match surfaces as NoSuchElementException; the
                        // default handling then returns false and the WebView loads the url
                        // itself.
                        DeepLink(url).executeAction()
                        true
                    } catch (e: NoSuchElementException) {
                        super.shouldOverrideUrlLoading(view, url)
                    }

            /**
             * Routes the request form to the string form so both API levels take the same deep
             * link path.
             */
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    shouldOverrideUrlLoading(view, request.url!!.toString())
        }
    }

    sealed class NextScreen {
        object Main: NextScreen()

        object Onboarding: NextScreen()
    }

    /**
     * Screen tracking is delegated to SimpleTrackingPresenter; provideTrackable sets the object
     * that later tracked actions are attached to.
     */
    class Presenter(private val url: String,
                    private val canvasName: String?)
        : com.evmemex.Presenter<ViewModel>
            , TrackingPresenter<TrackingObject.OptOutTrialPaywall> by SimpleTrackingPresenter(ScreenName.OPT_OUT_TRIAL_PAYWALL) {

        private val serializer: Serializer by providerDelegate<Serializer>()

        private val canvasDao: CanvasDao by providerDelegate<CanvasDao>()
        private val account: Account by providerDelegate<Account>()
        private val userDao: UserDao by providerDelegate<UserDao>()
        private val pageCtaPresenter = PageCtaPresenter()
        internal val ftuOnboardingEntry = FtuOnboardingEntry()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // A null name gives an absent canvas without a query; otherwise the canvas is looked
            // up by name. publish lets the three subscribers below share one lookup, which starts
            // only at connect.
            val canvasAsync = Observable.just(canvasName.toOptional())
                    .flatMap {
                        it.value?.let {
                            canvasDao.getByName(it)
                                    .async()
                                    .map { it.result.toOptional() }
                        } ?: Observable.just(Optional.absent())
                    }
                    .publish()

            // Successful and failed loads both become a rendered action, told apart by the flag,
            // with the failure also carrying the error description.
            val pageLoadEvent = viewModel.pageLoadEvent.ofType<ViewState.Success>().map {
                TrackingAction.WebViewOOTRendered(true, it.creationTime, it.loadTime, url)
            }

            val pageLoadErrorEvent = viewModel.pageLoadEvent.ofType<ViewState.Error>().map {
                TrackingAction.WebViewOOTRendered(false, it.creationTime, it.loadTime, url, it.description)
            }

            subs += viewModel.pageLoadEvent.bindRx(viewModel.render)
            // Each retry tap is tracked before the WebView reloads.
            subs += viewModel.retryClick.onNextTrack(TrackingAction.ButtonTapped("retry")).bindRx(viewModel.reloadWebView)

            subs += canvasAsync
                   .doOnNext {
                       // Set before switching to the event streams, so every event tracked for
                       // this canvas carries its tracking properties.
                       provideTrackable(TrackingObject.OptOutTrialPaywall(it.trackingProperties()))
                   }
                    .switchMap {
                        // switchMap drops the streams of an earlier canvas emission, so each event
                        // is tracked only once.
                        Observable.merge(viewModel.webViewTracking, pageLoadEvent, pageLoadErrorEvent)
                    }
                    .onNextTrack { it }
                    .subscribe()

            subs += canvasAsync
                    .flatMapSingle { optionalCanvas ->
                        getAuthToken().map { Pair(optionalCanvas, it) }

                    }
                    .map {
                        // isDarkMode is always false here; the locale is the app locale as a
                        // language tag.
                        WebViewInput(it.first.value, it.second.value, Locales.app.toLanguageTagCompat(), false)
                    }
                    .map {
                        serializer.serialize(it)
                    }
                    .distinctUntilChanged()
                    .switchMap { data ->
                        viewModel.pageLoadEvent
                                .filter { it != ViewState.Loading }
                                .map { data }
                    }
                    .bindRx(viewModel.renderCanvas)

            // Absent page info is skipped; with info present, Onboarding is chosen only when the
            // screen sits in onboarding and the payload check is true, otherwise Main.
            // switchMapSingle drops a pending check when new info arrives.
            subs += pageCtaPresenter.getInfoForPage(viewModel.isOnboarding())
                    .filterAbsent()
                    .switchMapSingle {
                        if (viewModel.isOnboarding()) ftuOnboardingEntry.onboardingPayloadEnabled() else Single.just(false)
                    }
                    .map {
                        if (it) NextScreen.Onboarding else NextScreen.Main
                    }.bindRx(viewModel.finish)

            // Connected last so all subscribers are in place; the returned disposable ends the
            // lookup together with the other subscriptions.
            subs += canvasAsync.connect()
        }

        /**
         * The token is read on the io scheduler and delivered on the main thread; any error
         * becomes absent, so the page is still filled with a null auth.
         */
        private fun getAuthToken() =
                Single.fromCallable {
                            account.getAuthToken().toOptional()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturnItem(Optional.absent())

        /**
         * An absent canvas or null tracking map gives an empty map; null keys become "", and when
         * two keys map to the same name the later entry wins in toMap.
         */
        private fun Optional<out Canvas>.trackingProperties(): Map<String, String?> =
                value?.tracking?.map { it.key.orEmpty() to it.value }?.toMap() ?: emptyMap()
    }

    /**
     * Observables carry input from the view and consumers apply results to it; isOnboarding is
     * read by the presenter during bind.
     */
    interface ViewModel : com.evmemex.ViewModel {
        val pageLoadEvent: Observable<ViewState>
        val webViewTracking: Observable<TrackingAction>

        val retryClick: Observable<Unit>
        val reloadWebView: Consumer<Unit>

        val render: Consumer<ViewState>
        val renderCanvas: Consumer<String>
        val finish: Consumer<NextScreen>

        fun isOnboarding(): Boolean
    }

    /**
     * Times are in milliseconds; creationTime is the measured inflation time of the controller's
     * view.
     */
    sealed class ViewState {
        object Loading: ViewState()
        data class Success(val loadTime: Long, val creationTime: Long): ViewState()
        data class Error(val loadTime: Long, val creationTime: Long, val description: String): ViewState()
    }

    /**
     * Serialized to the JSON handed to the page's setOotData, with the keys given by the
     * annotations; the private fields are only read through serialization.
     */
    data class WebViewInput(@SerializedName("canvas") private val canvas: Canvas?,
                        @SerializedName("auth") private val auth: String?,
                        @SerializedName("locale") private val locale: String,
                        @SerializedName("isDarkMode") private val isDarkMode: Boolean)
}
