/*
 * Converts a show-error command into a ShowError view effect that carries the command's error
 * value unchanged.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

internal object ShowErrorToEffect :
    Function1<BankingOnboardingKycContract.Command.ShowError, BankingOnboardingKycContract.ViewEffect> {
    override fun invoke(command: BankingOnboardingKycContract.Command.ShowError) =
        BankingOnboardingKycContract.ViewEffect.ShowError(command.error)
}
