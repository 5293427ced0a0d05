/*
 * Turns a JS message from the web-view access-token repository into a single-item stream of a
 * PostJsMessage view effect.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.payments.i2gmoney.webviewtoken.UpdateWebViewAccessTokenRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object UpdateAccessTokenToObservable :
    (UpdateWebViewAccessTokenRepository.JSMessage) -> ObservableSource<out Any> {
    /**
     * Destructuring follows the order of the JSMessage components: token, post message, event
     * origin. Reordering those properties would silently swap the effect's arguments.
     */
    override fun invoke(message: UpdateWebViewAccessTokenRepository.JSMessage) =
        message.let { (token, postMessage, eventOrigin) ->
            Observable
                .just(
                    BankingOnboardingKycContract.ViewEffect.PostJsMessage(
                        token,
                        postMessage,
                        eventOrigin
                    )
                )
        }
}
