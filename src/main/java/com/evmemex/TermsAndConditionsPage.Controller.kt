package com.evmemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View as AndroidView

import androidx.appcompat.widget.Toolbar

import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageTermsAndConditionsBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarClose

class Controller(bundle: Bundle? = null) :
    BaseViewBindingController<View, PageTermsAndConditionsBinding>(bundle) {
    override val presenter: Presenter = Presenter()

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarClose(toolbar)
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

        // Default WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = WebViewClient()

        // The progress bar is hidden only at exactly 100, so it stays visible at any lower value,
        // including 0.
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewBinding.progressBar.progress = newProgress
                viewBinding.progressBar.visibility = if (newProgress == 100) AndroidView.GONE else AndroidView.VISIBLE
            }
        }

        // If no URL was put in the args, nothing is loaded and the WebView stays blank.
        val url = args.getString(ARGS_URL)
        url?.let { viewBinding.webView.loadUrl(it) }

        // Sets the button to match the default state (canAcceptTerms false), the same call
        // renderViewState makes with !false.
        viewBinding.btnAcceptTerms.onData(StringInfo(R.string.terms_and_conditions_accept), true)
    }

    companion object {
        private const val ARGS_URL = "args_url"
        private const val ARGS_TITLE = "args_title"

        /**
         * Always use this factory so the arg keys match those read in setupToolbar and
         * onPostCreateView.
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
