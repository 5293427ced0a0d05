/*
 * Turns the action/engage_crm deep link into an action that opens the CRM URL fetched at runtime,
 * or into an error action when offline or when fetching fails; every other URI yields an empty
 * Maybe. Connectivity is checked first, then the URL request runs with loading events sent on the
 * bus.
 */
package com.evmemex.client

import android.net.Uri
import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.ErrorDeepLinkAction
import com.evmemex.deeplink.HttpDeepLinkHandler
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.network.RxNetwork
import com.evmemex.network.integrated.IntegratedAppUrlProvider
import com.evmemex.rx.Bus
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class CrmDeepLinkHandler: DeepLinkHandler {

    private val network: RxNetwork by di.providerDelegate()
    private val api: IntegratedAppUrlProvider by di.providerDelegate()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
        when{
            // Only the first path segment is checked, so extra segments after engage_crm still
            // match.
            uri.host == "action" && uri.firstPathSegment == "engage_crm" -> {
                network.currentConnection()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { connected ->
                        if (connected) {
                            // Loading is shown on subscribe and hidden on success or error, so the
                            // indicator clears before a failure becomes the generic-error action.
                            api.getUrl(IntegratedAppUrlProvider.AppType.CRM)
                                .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
                                .doOnError { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                                .doOnSuccess { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                                .map { url -> HttpDeepLinkHandler.executeHttpUri(Uri.parse(url))!! }
                                .onErrorReturnItem(ErrorDeepLinkAction(StringInfo(R.string.generic_error), null, true))
                        } else {
                            // When offline this returns at once, without requesting the URL or
                            // sending loading events.
                            Single.just(ErrorDeepLinkAction(StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title), null, true))
                        }
                    }
                    .toMaybe()
            }
            else -> Maybe.empty()
        }

    companion object
}
