/*
 * Maps a PayPal onboarding workflow state to the controller to open next, wrapped in an optional
 * so that a navigator which ignores absent values can skip navigation when there is nowhere to go.
 */
package com.evmemex.document.edit

import androidx.viewbinding.ViewBinding

import com.evmemex.Command
import com.evmemex.UiViewModel
import com.evmemex.ViewEffect
import com.evmemex.ViewState
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController
import com.evmemex.payments.paypal.pages.settings.PayPalSettingsController
import com.evmemex.rx.Optional

object PayPalOnboardingStatusToControllerMapper :
    (PayPalOnboardingWorkflow.State) -> Optional<BaseViewBindingController<out UiViewModel<out Command, out ViewState, out ViewEffect>, out ViewBinding>> {

    override fun invoke(
        status: PayPalOnboardingWorkflow.State
    ): Optional<BaseViewBindingController<out UiViewModel<out Command, out ViewState, out ViewEffect>, out ViewBinding>> {

        // Because this is an expression with no else branch, each workflow state needs its own
        // branch.
        return when (status) {
            is PayPalOnboardingWorkflow.State.Error -> {
                // An error yields no controller, so nothing is opened.
                Optional.absent()
            }

            is PayPalOnboardingWorkflow.State.WebOnboardingRequired -> {
                // Web onboarding opens with the URL carried by the state.
                Optional.of(PayPalOnboardingController.create(status.onboardingUrl))
            }

            is PayPalOnboardingWorkflow.State.WebOnboardingCompleted -> {
                Optional.of(PayPalSettingsController.create())
            }
        }
    }
}
