/*
 * Shows the PayPal onboarding page in a web view, with a progress bar that tracks loading and a
 * JavaScript bridge that turns page messages into onboarding states. When the view is created, the
 * web view is configured, the bridge is registered and the URL from the arguments is loaded. The
 * same PayPalOnboardingMessages instance is handed to the view model, so the states the page posts
 * reach it. Links whose scheme is not http or https are passed to DeepLink instead of being
 * loaded.
 */
package com.evmemex.payments.paypal.pages.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.Extensions.enableCloseNavigation
import com.evmemex.deeplink.DeepLink
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.databinding.PagePaypalOnboardingBinding

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.NoSuchElementException

class PayPalOnboardingController(args: Bundle) :
    BaseViewBindingController<PayPalOnboardingViewModel, PagePaypalOnboardingBinding>(args) {

    private val onboardingUrl = args.getString(ARG_ONBOARDING_URL, "")

    /**
     * Lazy and shared: setupWebViewParams and viewModel() must use the same instance, or the view
     * model would observe a subject the page never posts to.
     */
    private val onboardingMessages by lazy { PayPalOnboardingMessages() }

    override val enableFlagSecure = true
    override val toolbarTitle by bindString(R.string.toolbar_title_paypal_onboarding)
    override val presenter = PayPalOnboardingPresenter()

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableCloseNavigation()
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        viewBinding.web.setupWebViewParams()
    }

    private fun WebView.setupWebViewParams() {
        // JavaScript must be on for the page to run and to call the bridge registered below.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false

        webViewClient = PayPalWebViewClient()
        webChromeClient = PayPalWebChromeClient(
            progressBar = viewBinding.progressBarDeterminate
        )
        // Page scripts reach this as window.Android; only its @JavascriptInterface methods are
        // callable from the page.
        addJavascriptInterface(onboardingMessages, "Android")

        // Clears the cache, including disk files, so the onboarding page is fetched fresh.
        clearCache(true)

        loadUrl(onboardingUrl)
        isVisible = true
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // Stores the web view's navigation history in the controller's saved view state.
        viewBinding.web.saveState(outState)
    }

    override fun viewModel(): PayPalOnboardingViewModel {
        // Passes the shared onboardingMessages so the view model subscribes to the page's states.
        return PayPalOnboardingViewModel(
            controller = this,
            onboardingMessages = onboardingMessages,
            confirmExitViewModel = SimpleConfirmExitViewModel2()
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PagePaypalOnboardingBinding {
        return PagePaypalOnboardingBinding.inflate(inflater, container, false)
    }

    companion object {

        private const val ARG_ONBOARDING_URL = "arg_onboarding_url"

        fun create(onboardingUrl: String): PayPalOnboardingController {
            return PayPalOnboardingController(bundleOf(ARG_ONBOARDING_URL to onboardingUrl))
        }
    }

    /**
     * [WebViewClient] used to parse urls and handle requests originated inside web view
     */
    private class PayPalWebViewClient : WebViewClient() {

        /**
         * Both overloads route to one check; older Android versions call the String variant
         * instead of this one.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return overrideUrlLoading(request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return overrideUrlLoading(url)
        }

        /**
         * Returning false lets the web view load the URL itself; true means it was handled here. A
         * "mailto:" URL, for example, goes to DeepLink. If DeepLink throws NoSuchElementException,
         * false is returned and the web view tries the URL.
         */
        private fun overrideUrlLoading(url: String): Boolean {
            val uri = Uri.parse(url)
            val isHttpsScheme = uri.scheme == "https"
            val isHttpScheme = uri.scheme == "http"

            return if (isHttpsScheme || isHttpScheme) {
                false
            } else {
                try {
                    DeepLink(url).executeAction()
                    true
                } catch (ignore: NoSuchElementException) {
                    false
                }
            }

        }
    }

    /**
     * [WebChromeClient] that reflects the page loading progress in the progress bar
     */
    private class PayPalWebChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {

        /**
         * Once progress reaches the bar's maximum (e.g. 100 of 100), the bar is hidden; the value
         * is still assigned afterwards.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress >= progressBar.max) {
                progressBar.isVisible = false
            }
            progressBar.progress = newProgress
        }

    }

    /**
     * Receives JavaScript messages from the onboarding page and exposes them as states.
     */
    class PayPalOnboardingMessages {

        /**
         * Each value is the exact text the page posts through postPaymentsPortalMessage.
         */
        enum class State(val value: String) {
            UNKNOWN("unknown"),
            ONBOARDING_PRESENTED("paypal-onboarding-presented"),
            ONBOARDING_STARTED("paypal-onboarding-started"),
            ONBOARDING_ENDED("paypal-onboarding-ended"),
            ONBOARDING_ERRORED("paypal-onboarding-errored")
        }

        /**
         * A BehaviorSubject replays the latest state to late subscribers and emits nothing before
         * the first message.
         */
        private val subject = BehaviorSubject.create<State>()

        /**
         * WebView calls this on its own background thread, so subscribers receive states there
         * unless they switch threads.
         */
        @JavascriptInterface
        fun postPaymentsPortalMessage(result: String) {
            // Any text that matches no value, including an empty string, becomes UNKNOWN.
            val state = when (result) {
                State.ONBOARDING_PRESENTED.value -> State.ONBOARDING_PRESENTED
                State.ONBOARDING_STARTED.value -> State.ONBOARDING_STARTED
                State.ONBOARDING_ENDED.value -> State.ONBOARDING_ENDED
                State.ONBOARDING_ERRORED.value -> State.ONBOARDING_ERRORED
                else -> State.UNKNOWN
            }

            subject.onNext(state)
        }

        fun asObservable(): Observable<State> {
            // hide() keeps callers from casting back to the subject and pushing states themselves.
            return subject.hide()
        }
    }


}
