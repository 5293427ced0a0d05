/*
 * Decides what an exit request does based on the form state stored in the view state.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.payments.i2gmoney.banking.onboarding.BankingOnboardingKyc.I2gMoneyJSMessages.State.*

internal object ExitTriggeredToCommand :
    Function1<BankingOnboardingKycContract.ViewState, BankingOnboardingKycContract.Command> {
    override fun invoke(state: BankingOnboardingKycContract.ViewState): BankingOnboardingKycContract.Command =
        when (state.i2gMoneyFormState) {
            // These states, the unknown one included, produce UpdateOrExit rather than exiting
            // directly.
            UNKNOWN,
            DOC_UPLOADED,
            APPLICATION_STATUS_SHOWN,
            VIEW_I2G_BANK_ACCOUNT,
            APPLICATION_SUBMITTED -> BankingOnboardingKycContract.Command.UpdateOrExit

            // A filled form or an upload in progress asks for confirmation through a dialog. Every
            // other state exits immediately.
            FORM_FILLED,
            UPLOADING_DOCS -> BankingOnboardingKycContract.Command.ShowDialog

            else -> BankingOnboardingKycContract.Command.ExitScreen
        }
}
