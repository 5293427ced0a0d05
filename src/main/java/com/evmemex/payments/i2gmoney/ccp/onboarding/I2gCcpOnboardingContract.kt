/*
 * Defines the messages of the CCP onboarding web screen: commands to process, the state to render,
 * and one-shot view effects. The onboarding state reported by the page is carried as an
 * OnboardingMessages.State, in ChangeOnboardingState and in ViewState.onboardingState.
 * AllowPermission and GrantPermission each carry a completion callback.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController.OnboardingMessages

object I2gCcpOnboardingContract {

    sealed class Command : com.evmemex.Command {
        sealed class OnboardingUrl : Command() {
            object Fetch : OnboardingUrl()
            data class Show(val url: String) : OnboardingUrl()
        }
        object HandleExitClick : Command()
        data class ChangeOnboardingState(val state: OnboardingMessages.State) : Command()
        object SyncOnboardingStatus : Command()
        data class AllowPermission(val completion: () -> Unit) : Command()
        object ShowLoading : Command()
        data class ShowError(val error: Throwable) : Command()
        object ShowOffline : Command()
        object ExitScreen : Command()
    }

    /**
     * Every field has a default, so ViewState() is the starting state: empty URL, not loading,
     * UNKNOWN onboarding state.
     */
    data class ViewState(
        val url: String = "",
        val isLoading: Boolean = false,
        val onboardingState: OnboardingMessages.State = OnboardingMessages.State.UNKNOWN
    ) : com.evmemex.ViewState {
        /**
         * onboardingUrl only reads url, so copy() has to set url.
         */
        val onboardingUrl: String
            get() = url
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class GrantPermission(val completion: () -> Unit) : ViewEffect()
        data class ErrorSnackbar(val error: Throwable) : ViewEffect()
        object OfflineSnackbar : ViewEffect()
        object ContinueExit : ViewEffect()
        object ShowDismissDialog : ViewEffect()
        data class PostJsMessage(
            val message: String,
            val accessToken: String,
            val clientPortalUrl: String
        ) : ViewEffect()
    }
}
