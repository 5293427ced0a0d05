/*
 * Declares the messages of the charge-card terms screen: the commands going in, the view state
 * that is rendered, and the view effects. Commands fetch and show the terms URL, change the terms
 * state, show loading, an error or offline, and exit.
 */
package com.evmemex.payments.chargeacard.i2gmoney.terms

import com.evmemex.payments.chargeacard.i2gmoney.terms.I2gChargeCardTermsController.I2gChargeCardTermsMessages

object I2gChargeCardTermsContract {

    sealed class Command : com.evmemex.Command {
        sealed class TermsAndConditionsUrl : Command() {
            object Fetch : TermsAndConditionsUrl()
            data class Show(val url: String) : TermsAndConditionsUrl()
        }
        data class ChangeTermsState(val state: I2gChargeCardTermsMessages.State) : Command()
        object ShowLoading : Command()
        data class ShowError(val error: Throwable) : Command()
        object ShowOffline : Command()
        object ExitScreen : Command()
    }

    /**
     * The defaults give an empty URL, not loading, and terms state UNKNOWN until commands change
     * them.
     */
    data class ViewState(
        val url: String = "",
        val loading: Boolean = false,
        val termsState: I2gChargeCardTermsMessages.State = I2gChargeCardTermsMessages.State.UNKNOWN
    ) : com.evmemex.ViewState {
        /**
         * isLoading and termsUrl only expose loading and url under other names.
         */
        val isLoading: Boolean
            get() = loading

        val termsUrl: String
            get() = url
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class ErrorSnackbar(val error: Throwable) : ViewEffect()
        object OfflineSnackbar : ViewEffect()
        object ContinueExit : ViewEffect()
        data class PostJsMessage(
            val message: String,
            val accessToken: String,
            val clientPortalUrl: String
        ) : ViewEffect()
    }
}
