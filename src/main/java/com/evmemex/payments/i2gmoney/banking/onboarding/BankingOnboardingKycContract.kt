/*
 * Defines the messages of the banking KYC onboarding screen: commands to process, the state to
 * render, and one-shot view effects. Command and ViewEffect are sealed, so a `when` over them can
 * be exhaustive. The web form's progress is carried as an I2gMoneyJSMessages.State, in
 * ObserveI2gMoneyFormJsState and in ViewState.jsState. PostJsMessage carries a message together
 * with an access token and a client portal URL.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus
import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKyc.I2gMoneyJSMessages

object BankingOnboardingKycContract {

    sealed class Command : com.evmemex.Command {
        sealed class FetchRemoteUrl : Command() {
            object Fetch : FetchRemoteUrl()
            /**
             * data is only another name for url, so the two always hold the same string.
             */
            data class ShowUrl(val url: String) : FetchRemoteUrl() {
                val data: String
                    get() = url
            }
        }
        sealed class ObserveBankingStatus : Command() {
            object Observe : ObserveBankingStatus()
            data class ObserveI2gMoneyStatus(val data: ApplicationStatus) : ObserveBankingStatus()
        }
        /**
         * With no argument the command carries UNKNOWN.
         */
        data class ObserveI2gMoneyFormJsState(
            val i2gMoneyFormState: I2gMoneyJSMessages.State = I2gMoneyJSMessages.State.UNKNOWN
        ) : Command()
        /**
         * The callback is a lambda, so two instances are equal only when they hold the same lambda
         * reference.
         */
        data class CameraPermission(val complete: () -> Unit) : Command()
        object ExitTriggered : Command()
        object ExitScreen : Command()
        object ShowDialog : Command()
        object UpdateOrExit : Command()
        object UpdateI2gMoneyStatus : Command()
        object UpdateAccessToken : Command()
        data class ShowError(val error: Throwable) : Command()
        object TriggerOffline : Command()
    }

    /**
     * Every field has a default, so ViewState() is the starting state: empty URL, not loading,
     * UNKNOWN form state and no status (null).
     */
    data class ViewState(
        val webUrl: String = "",
        val loading: Boolean = false,
        val jsState: I2gMoneyJSMessages.State = I2gMoneyJSMessages.State.UNKNOWN,
        val i2gMoneyStatus: ApplicationStatus? = null
    ) : com.evmemex.ViewState {
        /**
         * isLoading and i2gMoneyFormState only read loading and jsState, so copy() has to set
         * loading and jsState.
         */
        val isLoading: Boolean
            get() = loading

        val i2gMoneyFormState: I2gMoneyJSMessages.State
            get() = jsState
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        object ShowAlertDialog : ViewEffect()
        object ContinueExit : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()
        object ShowOfflineSnackbar : ViewEffect()
        data class PostJsMessage(
            val message: String,
            val accessToken: String,
            val clientPortalUrl: String
        ) : ViewEffect()
    }
}
