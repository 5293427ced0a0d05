/*
 * Runs a marketing deep link by sending its type and JSON body through the API manager and showing
 * the server's reply as a toast. asCompletable shows loading on subscribe, then maps the reply to
 * a message. It uses the success or error description, or a default string resource when that is
 * empty or absent, then hides loading and posts the toast. execute subscribes on the io scheduler
 * and observes on the main thread.
 */
package com.evmemex.deeplink

import com.evmemex.StringInfo
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.response.ResponseException
import com.evmemex.rx.Bus
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MarketingDeepLinkAction(
    private val type: String,
    private val jsonBody: String
) : DeepLinkAction, AutoDismissDeepLink {

    private val apiManager: ApiManager by LazyInjector.instance()

    override fun execute() {
        asCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    override fun asCompletable(): Completable {
        return apiManager
            .marketing(type, jsonBody)
            .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
            .map { response ->
                response.response.description.ifEmpty {
                    StringInfo(R.string.deeplink_marketing_default_success)
                }
            }
            .onErrorReturn {
                (it as? ResponseException)
                    ?.errorResponse
                    ?.error
                    ?.description
                    ?.takeIf { it.isNotEmpty() }
                    ?: StringInfo(R.string.deeplink_marketing_default_failure)
            }
            .doOnSuccess { message ->
                Bus.Loading.send(Bus.Loading.Event.HideLoading)
                Bus.Notification.send(Bus.Notification.Event.Toast(text = message))
            }
            .toCompletable()
    }
}
