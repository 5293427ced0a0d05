/*
 * Maps the offline trigger to the ShowOfflineSnackbar effect, which is typed as that specific
 * effect rather than any ViewEffect.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

internal object OfflineTriggerToSnackbar :
    Function1<BankingOnboardingKycContract.Command.TriggerOffline, BankingOnboardingKycContract.ViewEffect.ShowOfflineSnackbar> {
    override fun invoke(command: BankingOnboardingKycContract.Command.TriggerOffline) =
        BankingOnboardingKycContract.ViewEffect.ShowOfflineSnackbar
}
