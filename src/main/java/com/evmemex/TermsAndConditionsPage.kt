/*
 * Shows a terms page in a WebView and records whether the user accepted it. Controller reads the
 * URL and title from its arguments and sets up the WebView and toolbar. ViewModel turns scrolling
 * and button clicks into commands. Presenter reduces EnableAcceptTerms into canAcceptTerms and
 * maps Cancel and AcceptTerms to CloseTermsPage. The result starts as false and becomes true only
 * on AcceptTerms. Both Accept and Cancel close the page by sending BACK on the navigation bus.
 */
package com.evmemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View as AndroidView
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageTermsAndConditionsBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.widget.isFullyVisible
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.scrollChangeEvents
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

object TermsAndConditionsPage {

    sealed class Command : com.evmemex.Command {
        object EnableAcceptTerms : Command()
        object AcceptTerms : Command()
        object Cancel : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        object CloseTermsPage : ViewEffect()
    }

    data class ViewState(val canAcceptTerms: Boolean = false) : com.evmemex.ViewState

    interface View : com.evmemex.ViewModel, UiViewModel<Command, ViewState, ViewEffect>

    class Controller(bundle: Bundle? = null) :
        BaseViewBindingController<View, PageTermsAndConditionsBinding>(bundle) {
        override val presenter: Presenter = Presenter()

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
            // A missing title argument gives a null toolbar title.
            toolbar?.title = args.getString(ARGS_TITLE)
        }

        override fun viewModel(): View {
            return ViewModel(this, viewBinding)
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup
        ): PageTermsAndConditionsBinding {

            val binding = PageTermsAndConditionsBinding.inflate(inflater, container, false)

            return binding
        }

        override fun onPostCreateView(view: AndroidView) {
            super.onPostCreateView(view)

            // A WebViewClient keeps link navigation inside this WebView instead of handing the URL
            // to another app.
            viewBinding.webView.settings.javaScriptEnabled = true
            viewBinding.webView.webViewClient = WebViewClient()

            viewBinding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    viewBinding.progressBar.progress = newProgress
                    // The bar stays visible while loading, e.g. at 40 it shows 40, and hides only
                    // when progress reaches exactly 100.
                    viewBinding.progressBar.visibility = if (newProgress == 100) AndroidView.GONE else AndroidView.VISIBLE
                }
            }

            val url = args.getString(ARGS_URL)
            // A null URL loads nothing and leaves the WebView blank.
            url?.let { viewBinding.webView.loadUrl(it) }

            // Sets the button's initial look; renderViewState later passes the negation of
            // canAcceptTerms as the same flag.
            viewBinding.btnAcceptTerms.onData(StringInfo(R.string.terms_and_conditions_accept), true)
        }

        companion object {
            private const val ARGS_URL = "args_url"
            private const val ARGS_TITLE = "args_title"

            /**
             * Stores both values under the keys that setupToolbar and onPostCreateView read back
             * from args.
             */
            fun create(url: String, title: String): Controller {
                return Controller(
                    Bundle().apply {
                        putString(ARGS_URL, url)
                        putString(ARGS_TITLE, title)
                    }
                )
            }
        }
    }

    class Presenter :
        UiPresenter<Command, ViewState, ViewEffect, View>(ViewState()), PresenterResult<Boolean> by ResultHandler() {

        init {
            // Set at construction, so the page reports false when closed without accepting,
            // whether by Cancel or any other way.
            setResult(false)
        }

        override fun workflow(
            command: Observable<Command>,
            viewState: Observable<ViewState>
        ): Observable<Any> {

            // publish shares one subscription to the command stream between the two ofType
            // branches. EnableAcceptTerms matches neither branch, so it changes only the state,
            // through reducer.
            return command.publish { cmd ->
                Observable.mergeArray(
                    cmd.ofType<Command.Cancel>().map { ViewEffect.CloseTermsPage },
                    cmd.ofType<Command.AcceptTerms>().map {
                        // The result is set before the close effect is emitted, so it already
                        // holds true when the page navigates back.
                        setResult(true)
                        ViewEffect.CloseTermsPage
                    }
                )
            }
        }

        /**
         * Repeated EnableAcceptTerms commands give the same state. No command sets canAcceptTerms
         * back to false.
         */
        override fun reducer(viewState: ViewState, command: Command): ViewState =
            when (command) {
                is Command.EnableAcceptTerms -> viewState.copy(canAcceptTerms = true)
                else -> viewState
            }
    }

    class ViewModel(private val controller: Controller, private val binding: PageTermsAndConditionsBinding) : View {

        /**
         * The visibility check runs on every scroll event. Each event while the marker stays
         * visible emits another EnableAcceptTerms, which the reducer absorbs.
         */
        override val commands: Observable<Command> = Observable.mergeArray<Command>(
            // Accepting is enabled once the marker text at the end of the page has been scrolled into view
            binding.nestedScrollView.scrollChangeEvents()
                .filter { binding.hiddenTextView.isFullyVisible }
                .map { Command.EnableAcceptTerms },
            binding.btnCancel.clicks().map { Command.Cancel },
            binding.btnAcceptTerms.clicks().map { Command.AcceptTerms }
        )

        /**
         * Both Cancel and Accept end here, so the page always leaves through the navigation bus
         * rather than closing itself.
         */
        override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui {
            when (it) {
                is ViewEffect.CloseTermsPage -> Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }
        }

        /**
         * Every new state writes the button again, with the flag set to the negation of
         * canAcceptTerms.
         */
        override val renderViewState: Consumer<ViewState> = RxUi.ui { viewState ->
            binding.btnAcceptTerms.onData(StringInfo(R.string.terms_and_conditions_accept), !viewState.canAcceptTerms)
        }
    }
}
