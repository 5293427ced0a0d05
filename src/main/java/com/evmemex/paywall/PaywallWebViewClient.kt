/*
 * Intercepts link navigation inside the paywall web view. Purchase deep links become PurchaseCta
 * events, while plain web links load normally. Both shouldOverrideUrlLoading overloads resolve the
 * URL synchronously through DeepLink, and onPageFinished reports finished loads. Events go out
 * through PublishSubjects, so only subscribers present at the time receive them.
 */
package com.evmemex.paywall

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.IntentDeepLinkAction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.NoSuchElementException

class PaywallWebViewClient : WebViewClient() {

    private val purchaseClick: PublishSubject<PurchaseCta> = PublishSubject.create()
    private val pageLoad: PublishSubject<Unit> = PublishSubject.create()

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return try {
            // If resolving throws NoSuchElementException, the catch below falls back to the
            // default WebViewClient decision.
            val deeplinkAction = DeepLink(url).getActionBlocking()
            when (deeplinkAction) {
                is PurchaseDeepLinkAction -> {
                    purchaseClick.onNext(deeplinkAction.cta)
                    // Returning true keeps the web view from navigating. The purchase is only
                    // emitted here, not started.
                    true
                }
                is IntentDeepLinkAction -> {
                    Timber.d("Paywall Webview loaded http url: $url")
                    super.shouldOverrideUrlLoading(view, url)
                }
                else -> {
                    Timber.e("Unexpected DeepLinkAction of Paywall with url: $url")
                    // Any other action type is logged and blocked without being executed.
                    true
                }
            }
        } catch (ignore: NoSuchElementException) {
            super.shouldOverrideUrlLoading(view, url)
        }

    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageLoad.onNext(Unit)
    }

    @Suppress("OverridingDeprecatedMember")
    // Handled the same way as the url-based overload.
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Passes the request URL as text so both overloads share one decision path.
        return shouldOverrideUrlLoading(view, request.url!!.toString())
    }

    fun purchaseClicked(): Observable<PurchaseCta> = purchaseClick.hide()

    fun pageLoaded(): Observable<Unit> = pageLoad.hide()
}
