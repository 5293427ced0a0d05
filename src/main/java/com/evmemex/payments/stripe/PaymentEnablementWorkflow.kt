/*
 * Defines the contract for turning card payments on or off: the caller passes Params and observes
 * a stream of State values covering loading, redirects and the final outcome.
 */
package com.evmemex.payments.stripe

import com.evmemex.deeplink.DeepLink
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable

interface PaymentEnablementWorkflow {

    data class Params(
        val isEnabled: Boolean,
        val verifyEmailSource: Pair<Boolean, ScreenName>
    )

    sealed class State {
        object Loading : State()
        object Complete : State()
        object Cancel : State()
        data class PaymentOnboardingFlow(val deepLink: DeepLink) : State()
        data class Error(val cause: Throwable) : State()
        data class VerifyEmail(val sourceScreen: ScreenName) : State()
    }

    fun togglePayment(params: Params): Observable<State>
}
