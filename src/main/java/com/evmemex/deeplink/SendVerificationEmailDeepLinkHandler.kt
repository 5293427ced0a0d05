/*
 * Maps a deep link with host "action" and first path segment "send_verification_email" to an
 * action that resends the account verification email. If the connection check reports online, the
 * API request runs with a loading indicator. It yields a confirmation dialog action on success or
 * a generic error action on failure. Offline, it yields an offline error action without calling
 * the API; any other URI gives an empty Maybe.
 */
package com.evmemex.deeplink

import android.net.Uri
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.rx.Bus
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendVerificationEmailDeepLinkHandler : DeepLinkHandler {
    private val network by di.providerDelegate<RxNetwork>()
    private val api by di.providerDelegate<ApiManager>()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> =
            if (uri.host == "action" && uri.firstPathSegment == "send_verification_email") {
                // Emits whether a connection is available and moves to the main thread before the
                // branch below.
                network.currentConnection()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap {
                            if (it) {
                                // The request runs on the io scheduler and its results are handled
                                // on the main thread, where the loading events are sent; the
                                // indicator is hidden on success and on error.
                                api.resendAccountEmailVerification()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe { Bus.Loading.send(Bus.Loading.Event.ShowLoading) }
                                        .doOnError { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                                        .doOnSuccess { Bus.Loading.send(Bus.Loading.Event.HideLoading) }
                                        .map {
                                            // The cast widens the mapped type to DeepLinkAction so
                                            // onErrorReturnItem can return an ErrorDeepLinkAction,
                                            // which turns a failed request into a value instead of
                                            // an error.
                                            ConfirmationDialogDeepLinkAction(
                                                    StringInfo(com.evmemex.invoice2goplus.R.string.email_verification_success_dialog_title),
                                                    StringInfo(com.evmemex.invoice2goplus.R.string.email_verification_success_dialog_message, Session.currentAccount.userName),
                                                    StringInfo(com.evmemex.invoice2goplus.R.string.email_verification_success_dialog_cta)
                                            ) as DeepLinkAction
                                        }
                                        .onErrorReturnItem(
                                                ErrorDeepLinkAction(
                                                        StringInfo(com.evmemex.datastore.R.string.generic_error)
                                                )
                                        )
                            } else {
                                Single.just<DeepLinkAction>(
                                        ErrorDeepLinkAction(
                                                StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title)
                                        )
                                )
                            }
                        }
                        .toMaybe()
            } else {
                // A null from the callable completes the Maybe without a value.
                Maybe.fromCallable { null }
            }

    companion object
}
