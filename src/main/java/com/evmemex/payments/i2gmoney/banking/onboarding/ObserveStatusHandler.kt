/*
 * Answers the observe-banking-status command with the presenter's data-observing stream. The
 * handler keeps no state and ignores the command's fields.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import io.reactivex.ObservableSource

internal class ObserveStatusHandler(
    private val presenter: BankingOnboardingKyc.Presenter
) : Function1<BankingOnboardingKycContract.Command.ObserveBankingStatus.Observe, ObservableSource<out Any>> {
    override fun invoke(command: BankingOnboardingKycContract.Command.ObserveBankingStatus.Observe) =
        presenter.handleObserveData()
}
