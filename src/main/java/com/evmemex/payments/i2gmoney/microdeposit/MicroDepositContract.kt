/*
 * Declares the contract for a bank-link and micro-deposit verification screen: one-off view
 * effects for navigation, errors and dialogs, a view state, and the commands the screen's logic
 * handles. Because the effect and command hierarchies are sealed, a when over them can be checked
 * for exhaustiveness.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import com.evmemex.payments.i2gmoney.data.BankLinkSource
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest

class MicroDepositContract {
    sealed class ViewEffect : com.evmemex.ViewEffect {
        /**
         * Carries the phone number, verification token and OTP token scope that the
         * phone-verification step needs.
         */
        data class NavigateToVerifyPhoneNumber(
            val phoneNumber: String,
            val verificationToken: String,
            val customerTokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope
        ) : ViewEffect()

        object ShowOffline : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()
        object ShowInstantPayoutRtpIneligibleDialog : ViewEffect()
        data class NavigateToPlaid(val token: String) : ViewEffect()
        object NavigateBack : ViewEffect()
    }

    /**
     * The defaults are an empty token, no loading and INSTANT_BANK_LINK, so a fresh state is
     * usable before any command runs.
     */
    data class ViewState(
        val plaidCustomerToken: String = "",
        val isLoading: Boolean = false,
        val bankLinkSource: BankLinkSource = BankLinkSource.INSTANT_BANK_LINK
    ) : com.evmemex.ViewState

    sealed class Command : com.evmemex.Command {
        object LinkBankAccount : Command()
        object VerifyMicroDeposit: Command()
        data class TriggerError(val cause: Throwable) : Command()
        object TriggerOffline : Command()
        object ShowLoading : Command()
        object HideLoading : Command()
        data class SavePlaidCustomerToken(val token: String) : Command()
        data class OpenPlaidOnboarding(val token: String) : Command()
        object TriggerBack: Command()
        object TriggerSuccess: Command()
        object TriggerInstantPayoutRtpIneligibleDialog : Command()
        /**
         * Holds the Plaid public token and account id together with whether the account was linked
         * through micro deposits.
         */
        data class TriggerPlaidResult(
            val plaidPublicToken: String,
            val plaidAccountId: String,
            val isMicroDeposit: Boolean
        ) : Command()
    }
}
