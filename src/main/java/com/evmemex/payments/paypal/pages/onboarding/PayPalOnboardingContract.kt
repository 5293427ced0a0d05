/*
 * Declares the commands, view state and one-shot view effects for the PayPal onboarding screen;
 * the onboarding state it carries is the enum produced by the controller's JavaScript message
 * bridge.
 */
package com.evmemex.payments.paypal.pages.onboarding

import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController.PayPalOnboardingMessages

object PayPalOnboardingContract {

    sealed class Command : com.evmemex.Command {
        object MonitorNetwork : Command()
        data class NetworkChanged(val isConnected: Boolean) : Command()
        data class PayPalOnboardingState(val state: PayPalOnboardingMessages.State) : Command()
        object SyncSettings : Command()
        object ExitScreen : Command()
        object TrackScreen : Command()
    }

    /**
     * Until the page posts a message, the state is UNKNOWN and the network is assumed to be
     * connected.
     */
    data class ViewState(
        val state: PayPalOnboardingMessages.State = PayPalOnboardingMessages.State.UNKNOWN,
        val isNetworkConnected: Boolean = true
    ) : com.evmemex.ViewState

    sealed class ViewEffect : com.evmemex.ViewEffect {
        object ContinueExit : ViewEffect()
        data class SyncFailedOnExit(val error: Throwable) : ViewEffect()
    }
}
