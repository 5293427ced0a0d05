package com.evmemex.page.deferredsignup

import com.evmemex.auth.SocialSignOnResponse

import io.reactivex.ObservableEmitter

import timber.log.Timber

internal class SocialSignOnCallback(
        private val emitter: ObservableEmitter<DeferredSignUpPage.SocialSignUpEvent>) :
        (SocialSignOnResponse) -> Unit {
    override fun invoke(it: SocialSignOnResponse) {
        Timber.d("Bind Social Login Callback: $it")
        // Token is checked before error, so a response with both counts as success; one with
        // neither only logs.
        when {
            it.socialToken != null -> emitter.onNext(DeferredSignUpPage.SocialSignUpEvent.Success(it.socialToken))
            it.error != null -> emitter.onNext(DeferredSignUpPage.SocialSignUpEvent.Failed(it.error))
            else -> Timber.w("Something bad happened during social sign up $it")
        }
    }
}
