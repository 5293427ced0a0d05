/*
 * Chooses the next command from the banking application status held in the view state.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.datastore.model.CompanySettings

internal object UpdateOrExitToCommand :
    (BankingOnboardingKycContract.ViewState) -> BankingOnboardingKycContract.Command {
    override fun invoke(state: BankingOnboardingKycContract.ViewState): BankingOnboardingKycContract.Command =
        when (state.i2gMoneyStatus) {
            // An approved application needs no further status update, so the screen exits. Any
            // other status requests a status update instead.
            CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.APPROVED -> BankingOnboardingKycContract.Command.ExitScreen
            else -> BankingOnboardingKycContract.Command.UpdateI2gMoneyStatus
        }
}
