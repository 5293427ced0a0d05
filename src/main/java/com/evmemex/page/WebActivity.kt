package com.evmemex.page

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the page whose address is in the ARGS_URL extra; links open inside the same view.
 */
class WebActivity : Activity() {

    companion object {
        const val ARGS_URL = "args_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(ARGS_URL)?.let { webView.loadUrl(it) }
    }
}
