/*
 * Defines the onboarding check contract: given the caller's current PayPalSettings, it yields a
 * URL for web onboarding, completion, or an error cause.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.payments.paypal.common.data.PayPalSettings
import io.reactivex.Single

interface PayPalOnboardingWorkflow {
  sealed class State {
    class WebOnboardingRequired(val onboardingUrl: String) : State()
    object WebOnboardingCompleted : State()
    data class Error(val cause: Throwable) : State()
  }

  data class Params(val paypalSettings: PayPalSettings)

  fun checkOnboarding(params: Params): Single<State>
}
