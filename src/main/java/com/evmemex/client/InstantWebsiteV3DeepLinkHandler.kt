/*
 * Turns a deep link into a DeepLinkAction when its host is action and its first path segment is
 * instant_website_v3. For a matching link it checks the current connection through network and
 * moves to the main thread. When connected, it fetches the IW_V3 URL from api and passes the
 * parsed URL to HttpDeepLinkHandler. When offline, it returns an offline error action instead. Any
 * other URI yields an empty Maybe.
 */
package com.evmemex.client

import android.net.Uri
import com.evmemex.StringInfo
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.ErrorDeepLinkAction
import com.evmemex.deeplink.HttpDeepLinkHandler
import com.evmemex.di.ProviderInstance
import com.evmemex.network.RxNetwork
import com.evmemex.network.integrated.IntegratedAppUrlProvider
import com.evmemex.rx.Bus
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class InstantWebsiteV3DeepLinkHandler : DeepLinkHandler {

    companion object {}

    /**
     * Both dependencies come from ProviderInstance delegates built with a null qualifier.
     */
    private val network: RxNetwork by ProviderInstance(InstantWebsiteV3DeepLinkHandlerSpecialProviderDelegateRxNetwork(null))
    private val api: IntegratedAppUrlProvider by ProviderInstance(InstantWebsiteV3DeepLinkHandlerSpecialProviderDelegateIntegratedAppUrlProvider(null))

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // Both checks must pass. For example, host action with path /instant_website_v3 matches,
        // while host action with path /other gets Maybe.empty().
        if (uri.host == "action" && uri.firstPathSegment == "instant_website_v3") {
            return network
                .currentConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { connected ->
                    if (connected) {
                        // Loading is shown on subscribe and hidden on either success or error of
                        // the URL fetch. An exception thrown later in map, including the one from
                        // a null result of executeHttpUri, becomes the generic error snackbar
                        // through onErrorReturnItem.
                        api.getUrl(IntegratedAppUrlProvider.AppType.IW_V3)
                            .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
                            .doOnError { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                            .doOnSuccess { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                            .map { HttpDeepLinkHandler.executeHttpUri(Uri.parse(it))!! }
                            .onErrorReturnItem(
                                ErrorDeepLinkAction(
                                    StringInfo(com.evmemex.datastore.R.string.generic_error),
                                    useSnackBar = true
                                )
                            )
                    } else {
                        // When offline, no fetch is made and no loading event is sent.
                        Single.just(
                            ErrorDeepLinkAction(
                                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title),
                                useSnackBar = true
                            )
                        )
                    }
                }
                .toMaybe()
        } else {
            return Maybe.empty()
        }
    }
}
