/*
 * Feeds social sign-on responses into an observable emitter as success or failure events, logging
 * each response first.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.auth.SocialSignOnResponse

import io.reactivex.ObservableEmitter

import timber.log.Timber

internal class SocialSignOnCallback(
        private val emitter: ObservableEmitter<DeferredSignUpPage.SocialSignUpEvent>) :
        (SocialSignOnResponse) -> Unit {
    override fun invoke(response: SocialSignOnResponse) {
        Timber.d("Bind Social Login Callback: $response")
        // A token takes priority over an error when both are present; a response with neither only
        // logs a warning and emits nothing.
        when {
            response.socialToken != null -> emitter.onNext(DeferredSignUpPage.SocialSignUpEvent.Success(response.socialToken))
            response.error != null -> emitter.onNext(DeferredSignUpPage.SocialSignUpEvent.Failed(response.error))
            else -> Timber.w("Something bad happened during social sign up $response")
        }
    }
}
