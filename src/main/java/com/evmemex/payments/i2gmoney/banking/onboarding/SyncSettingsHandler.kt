/*
 * Answers the UpdateI2gMoneyStatus command with the presenter's settings-sync stream. The command
 * only acts as a trigger, and its fields are unused.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import io.reactivex.ObservableSource

internal class SyncSettingsHandler(
    private val presenter: BankingOnboardingKyc.Presenter
) :
    Function1<BankingOnboardingKycContract.Command.UpdateI2gMoneyStatus, ObservableSource<out Any>> {
    override fun invoke(command: BankingOnboardingKycContract.Command.UpdateI2gMoneyStatus) =
        presenter.handleSettingsSync()
}
