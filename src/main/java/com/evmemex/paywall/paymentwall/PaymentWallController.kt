/*
 * Hosts the payment wall page in a WebView, with a toolbar that has back enabled. Once the view is
 * created, it turns on JavaScript and installs the paywall web view client through the FullStory
 * instrumentation hook. It also forwards load progress to the binding and exposes the paywall JS
 * interceptor to page scripts. The paywall URL travels in the bundle under "arg_paywall_url", set
 * by create.
 */
package com.evmemex.paywall.paymentwall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.app.databinding.PageWebviewBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.page.enableToolbarBack
import com.evmemex.paywall.PaywallJSInterceptor
import com.evmemex.paywall.PaywallWebViewClient

class PaymentWallController(
    bundle: Bundle? = null
) : BaseViewBindingController<PaymentWallContract.ViewModel, PageWebviewBinding>(bundle) {

    override fun viewModel(): PaymentWallViewModel {
        // Each call builds a new view model over the current binding and this controller.
        return PaymentWallViewModel(
            viewBinding,
            this,
            SimplePaywallPageResultsViewModel(SimplePageResultViewModel())
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageWebviewBinding {
        val binding: PageWebviewBinding =
            PageWebviewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        this.enableToolbarBack(toolbar)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // Page scripts cannot reach the interface added below unless JavaScript is enabled.
        viewBinding.web.settings.setJavaScriptEnabled(true)
        InstrumentInjector.setWebViewClient(viewBinding.web, webViewClient)
        viewBinding.web.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                this@PaymentWallController.viewBinding.setProgress(newProgress)
            }
        })
        // Page scripts call the interceptor through the global name "Android", so renaming it
        // breaks those calls.
        viewBinding.web.addJavascriptInterface(interceptor, "Android")
    }

    val webViewClient = PaywallWebViewClient()
    /**
     * Refers to the interceptor object rather than creating an instance, so every controller uses
     * the same one.
     */
    val interceptor = PaywallJSInterceptor
    override val presenter = PaymentWallPresenter()

    companion object {
        fun create(paywallUrl: String): PaymentWallController {
            return PaymentWallController(
                Bundle().apply {
                    // The key must match the one used when the URL is read back from the bundle.
                    putString("arg_paywall_url", paywallUrl)
                }
            )
        }
    }
}
