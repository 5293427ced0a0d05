/*
 * Stores the server's trusted-device response locally, then completes login with the tokens. Only
 * an Auth0MfaRequired request with a non-null email saves anything. Any other request, or a null
 * email, goes straight to LoginMfaCompleted. A failed save is logged and shown as a toast, but
 * login still completes.
 */
package com.evmemex.mfa.verify

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import timber.log.Timber

internal class MfaVerifyPresenterWorkflowSaveTrustedDeviceInfo(
    private val presenter: MfaVerifyPresenter
) : (Command.SaveTrustedDeviceInfo) -> ObservableSource<out Any> {

    override fun invoke(command: Command.SaveTrustedDeviceInfo): ObservableSource<out Any> {
        val tokens = Command.LoginMfaCompleted(
            accessToken = command.accessToken,
            refreshToken = command.refreshToken
        )

        return when (presenter.request) {
            is MfaVerifyRequest.Auth0MfaRequired -> {
                presenter.request.email?.let {
                    presenter.repository.saveTrustedDeviceInfo(command.response, it)
                        .map<Any> { tokens }
                        .toObservable()
                        .onErrorResumeNext { e: Throwable ->
                            Timber.e(e, "Couldn't save trusted device to local storage.")
                            // Observable.just emits in order, so the toast comes before
                            // LoginMfaCompleted with the same tokens.
                            Observable.just(
                                ViewEffect.DisplayErrorToast(StringInfo(R.string.mfa_verify_remember_device_server_error)),
                                tokens
                            )
                        }
                } ?: Observable.just(tokens)
            }
            else -> Observable.just(tokens)
        }
    }
}
