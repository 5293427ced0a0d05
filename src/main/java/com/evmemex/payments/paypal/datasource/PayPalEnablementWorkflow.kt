/*
 * Defines the toggle contract: a request carrying the desired checked state returns a stream of
 * workflow states.
 */
package com.evmemex.payments.paypal.datasource

import io.reactivex.Observable

interface PayPalEnablementWorkflow {

    fun togglePayment(params: Params): Observable<State>

    data class Params(val isChecked: Boolean)

    /**
     * Callers branch on these outcomes. Cancel explains why nothing was applied.
     */
    sealed class State {
        object Loading : State()

        object Complete : State()

        data class Cancel(val reason: Reason) : State() {
            sealed class Reason {
                object ByUser : Reason()

                /**
                 * Carries the onboarding URL the user still needs to visit.
                 */
                data class OnboardingNeeded(val onboardingUrl: String) : Reason()
            }
        }

        data class Error(val cause: Throwable) : State()
    }
}
