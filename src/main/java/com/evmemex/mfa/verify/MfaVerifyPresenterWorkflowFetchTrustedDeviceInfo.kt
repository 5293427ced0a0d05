/*
 * Asks the server to remember the device for the access token, with the request on the io
 * scheduler and the result observed on the ui scheduler. Success leads to SaveTrustedDeviceInfo
 * carrying the server response. A failure is logged and still completes login.
 */
package com.evmemex.mfa.verify

import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import timber.log.Timber

internal class MfaVerifyPresenterWorkflowFetchTrustedDeviceInfo(private val presenter: MfaVerifyPresenter) :
    (Command.FetchTrustedDeviceInfo) -> ObservableSource<out Any> {

    override fun invoke(command: Command.FetchTrustedDeviceInfo) =
        presenter.apiManager.mfaRememberTrustedDevice(command.accessToken)
            .subscribeOn(presenter.schedulers.io())
            .observeOn(presenter.schedulers.ui())
            .toObservable()
            .map<Any> { Command.SaveTrustedDeviceInfo(command.accessToken, command.refreshToken, it) }
            .onErrorResumeNext { e: Throwable ->
                Timber.e(e, "Couldn't send request of trusted device to server")
                // The error toast is emitted before LoginMfaCompleted, so a failed remember-device
                // request does not stop login with the tokens already obtained.
                Observable.just(
                    ViewEffect.DisplayErrorToast(StringInfo(R.string.mfa_verify_remember_device_server_error)),
                    Command.LoginMfaCompleted(command.accessToken, command.refreshToken)
                )
            }
}
