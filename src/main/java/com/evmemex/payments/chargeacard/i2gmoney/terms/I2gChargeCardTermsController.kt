/*
 * Shows the charge-a-card terms in a WebView that has JavaScript enabled, with enableFlagSecure
 * turned on. It bridges messages from the page into Rx. The page calls postPaymentsPortalMessage
 * on the object exposed as "Android". I2gChargeCardTermsMessages maps the string to a State and
 * emits it through a PublishSubject, which the view model receives as an Observable. The WebView
 * bridge and the view model share one lazily created messages instance, so the view model sees
 * every message the page posts.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.evmemex.app.databinding.PageLeanWebviewBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class I2gChargeCardTermsController(
    bundle: Bundle? = null,
) : BaseViewBindingController<ViewModel, PageLeanWebviewBinding>(
    bundle,
) {
    override val enableFlagSecure: Boolean = true

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        viewBinding.web.let { setupWebViewParams(it) }
        // The progress container is hidden at once, and nothing in this controller shows it again.
        viewBinding.progressContainer.isVisible = false
    }

    private fun setupWebViewParams(webView: WebView) {
        webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Lets the page call postPaymentsPortalMessage through the "Android" object
            addJavascriptInterface(i2gChargeCardTermsMessages, "Android")
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = client
            isVisible = true
        }
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        // WebView.saveState writes the back-forward history into the same bundle as the base view
        // state.
        viewBinding.web.saveState(outState)
    }

    override val presenter: I2gChargeCardTermsPresenter = I2gChargeCardTermsPresenter.create()

    /**
     * This passes the same messages instance that setupWebViewParams registers with the WebView,
     * so states posted by the page reach this view model.
     */
    override fun viewModel(): ViewModel = I2gChargeCardTermsViewModel(
        controller = this,
        binding = viewBinding,
        i2gChargeCardTermsMessages = i2gChargeCardTermsMessages,
        confirmExitViewModel = SimpleConfirmExitViewModel2(),
    )

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): PageLeanWebviewBinding {
        return PageLeanWebviewBinding.inflate(inflater, container, false)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
    }

    /**
     * Because it is lazy, whichever of setupWebViewParams or viewModel reads it first creates the
     * one shared instance.
     */
    private val i2gChargeCardTermsMessages by lazy {
        I2gChargeCardTermsMessages()
    }

    private val client by lazy {
        WebChromeClient()
    }

    class I2gChargeCardTermsMessages {
        enum class State(val value: String) {
            UNKNOWN("unknown"),
            UPDATE_ACCESS_TOKEN("refresh-access-token"),
        }

        /**
         * A PublishSubject replays nothing, so a State posted before anyone subscribes is lost.
         */
        private val subject: PublishSubject<State> = PublishSubject.create()

        /**
         * WebView calls JavascriptInterface methods on a background thread rather than the main
         * thread, so subscribers receive States on that thread unless they switch threads. For
         * example, "refresh-access-token" emits UPDATE_ACCESS_TOKEN, while any other string, such
         * as "done", emits UNKNOWN.
         */
        @JavascriptInterface
        fun postPaymentsPortalMessage(result: String) {
            // The when is assigned only so that it is treated as an expression; the value is
            // discarded.
            @Suppress("UNUSED_VARIABLE")
            val exhaustive = when (result) {
                "refresh-access-token" -> {
                    subject.onNext(State.UPDATE_ACCESS_TOKEN)
                }
                else -> {
                    subject.onNext(State.UNKNOWN)
                }
            }
        }

        fun asObservable(): Observable<State> {
            // hide() stops callers from casting back to the subject and pushing their own States.
            return subject.hide()
        }
    }

    override val toolbarTitle: String by bindString(
        R.string.toolbar_title_charge_a_card_terms,
    )
}
