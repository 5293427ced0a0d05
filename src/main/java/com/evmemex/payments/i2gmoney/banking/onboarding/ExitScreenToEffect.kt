/*
 * Maps the exit-screen command to the ContinueExit view effect, whatever the command carries.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

internal object ExitScreenToEffect :
    Function1<BankingOnboardingKycContract.Command.ExitScreen, BankingOnboardingKycContract.ViewEffect> {
    override fun invoke(command: BankingOnboardingKycContract.Command.ExitScreen) =
        BankingOnboardingKycContract.ViewEffect.ContinueExit
}
