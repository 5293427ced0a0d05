/*
 * Shows an OAuth page in a web view and turns a navigation to either of two redirect uris into a
 * result. The Controller reads Params from its arguments and builds a web view client whose result
 * subject becomes the view model's result stream. The Presenter renders the start uri into the web
 * view and subscribes to that stream. On success it waits for a settings sync before setting the
 * "success" result, on failure it marks the handler cancelled, and in both cases it sends a back
 * navigation event.
 */
package com.evmemex.settings

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.PageWebviewBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import java.io.Serializable

import timber.log.Timber

object OAuth {

    /**
     * Serializable so create can put it in the argument Bundle and the Controller constructor can
     * read it back.
     */
    data class Params(
        val uri: String,
        val successRedirectUri: String,
        val errorRedirectUri: String
    ) : Serializable

    interface ViewModel : com.evmemex.ViewModel {
        val render: Consumer<String>
        val result: Observable<OAuthResult>
    }

    class OAuthWebViewClient(
        private val successRedirectUri: String,
        private val errorRedirectUri: String
    ) : WebViewClient() {
        /**
         * A PublishSubject emits only to current subscribers, so a redirect seen before the
         * presenter binds is not replayed.
         */
        val result = PublishSubject.create<OAuthResult>()

        /**
         * Both overloads pass the url as a string to overrideUrlLoading, so either API path
         * matches redirects the same way.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String) = overrideUrlLoading(url)

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest) =
            overrideUrlLoading(request.url.toString())

        // Returns true when the url is one of the redirect uris, so the web view doesn't load it
        fun overrideUrlLoading(url: String): Boolean =
            when (url) {
                // The match is exact string equality, so a redirect with extra query parameters
                // falls to else and is loaded normally; if both uris are equal, this branch wins.
                successRedirectUri -> {
                    result.onNext(OAuthResult.SUCCESS)
                    Timber.i("Oauth success")
                    true
                }
                errorRedirectUri -> {
                    result.onNext(OAuthResult.FAILED)
                    Timber.i("Oauth failed")
                    true
                }
                else -> false
            }
    }

    enum class OAuthResult { SUCCESS, FAILED }

    class Presenter(private val uri: String, private val resultHandler: ResultHandler<String> = ResultHandler()) :
        com.evmemex.Presenter<ViewModel>,
        PresenterResult<String> by resultHandler {
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            subs += viewModel.result
                .flatMap {
                    // Each result is mapped back to itself after the sync or the immediate Unit,
                    // so the subscriber sees SUCCESS or FAILED whatever the sync emits.
                    if (it == OAuthResult.SUCCESS) {
                        // Wait for settings sync
                        apiManager.syncSettings()
                    } else {
                        Observable.just(Unit)
                    }.map { _ -> it }
                        .onErrorReturn { e ->
                            Timber.e(e, "Settings sync failed")
                            // A failed sync still passes the original result on, so the user still
                            // leaves the page with success.
                            it
                        }
                }
                .subscribe {
                    when (it) {
                        OAuthResult.SUCCESS -> setResult("success")
                        // FAILED sets no result value; it only flags the handler as cancelled.
                        OAuthResult.FAILED -> resultHandler.cancelled = true
                    }
                    // Sent for both outcomes, and only after the sync has emitted or failed.
                    Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }

            // The start uri is pushed once per bind; the render consumer ignores it while
            // restoring.
            subs += Observable.just(uri).bind(viewModel.render)
        }

        private val apiManager: ApiManager by LazyInjector.instance()
    }

    class Controller(args: Bundle) :
        BaseDataBindingController<ViewModel, PageWebviewBinding>(args) {

        /**
         * Nothing in this class resets it, so once state is restored, later renders never reload
         * the page.
         */
        private var restoring = false
        override val layoutId = R.layout.page_webview
        /**
         * The cast throws if the Bundle lacks ARG_PARAMS, which create always supplies.
         */
        private val params = args.getSerializable(ARG_PARAMS) as Params
        /**
         * Built once per controller, so every view model from viewModel() exposes the same result
         * subject.
         */
        private val webViewClient = OAuthWebViewClient(params.successRedirectUri, params.errorRedirectUri)
        override val presenter = Presenter(params.uri)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            dataBinding.web.settings.javaScriptEnabled = true
            dataBinding.web.webViewClient = webViewClient
            dataBinding.web.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    dataBinding.setProgress(newProgress)
                }
            }
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            restoring = true
            // Restores the page and history from the saved state instead of loading the start uri
            // again.
            dataBinding.web.restoreState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            dataBinding.web.saveState(outState)
        }

        override fun viewModel() = object : ViewModel {
            // hide() hides the subject, so consumers can only observe results, not push them.
            override val result = webViewClient.result.hide()
            override val render = RxUi.ui<String> {
                if (!restoring) {
                    // Clearing the cache, including disk files, before the load keeps a cached
                    // copy of the start page from being shown.
                    dataBinding.web.clearCache(true)
                    dataBinding.web.loadUrl(it)
                }
            }
        }

        companion object {
            fun create(oauthParams: Params) = Controller(
                Bundle().apply {
                    putSerializable(ARG_PARAMS, oauthParams)
                }
            )
        }
    }
}

/**
 * File-private key shared by create and the Controller constructor.
 */
private const val ARG_PARAMS = "arg_params"
