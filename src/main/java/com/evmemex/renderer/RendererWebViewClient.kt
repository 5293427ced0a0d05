/*
 * Intercepts WebView requests whose scheme is "guid" and answers them with a
 * RendererWebResourceResponse built from the URI host. Any other request falls back to the default
 * WebViewClient handling. It also republishes each finished page URL as an Observable.
 */
package com.evmemex.renderer

import android.net.Uri
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class RendererWebViewClient : WebViewClient() {
    companion object {}

    /**
     * BehaviorSubject replays the latest finished URL, so a late subscriber still learns of the
     * last page load.
     */
    private val pagesFinishedSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        Timber.i("Webview requested resource: $url")
        return Uri.parse(url)
                .let { uri ->
                    val host = uri?.host
                    when {
                        uri == null -> null
                        uri.scheme == "guid" && host != null -> {
                            RendererWebResourceResponse.createFor(host)
                        }
                        else -> {
                            Timber.i("Request is not for us")
                            null
                        }
                    }
                }
                .also {
                    if (it == null) Timber.i("Not handling request")
                }
                .let { it ?: super.shouldInterceptRequest(view, url) }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pagesFinishedSubject.onNext(url)
    }

    fun pagesFinished(): Observable<String> = pagesFinishedSubject.hide()

}
