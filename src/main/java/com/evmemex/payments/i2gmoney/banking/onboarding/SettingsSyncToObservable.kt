/*
 * Passes a settings-sync result to BankingOnboardingKyc.handleResult with
 * SettingsSyncToExitCommand, which turns a Unit value into an ExitScreen command.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import io.reactivex.ObservableSource

internal object SettingsSyncToObservable :
    Function1<BankingOnboardingKycRepository.Result<Unit>, ObservableSource<out Any>> {
    override fun invoke(
        result: BankingOnboardingKycRepository.Result<Unit>
    ): ObservableSource<out Any> =
        BankingOnboardingKyc.handleResult(result, SettingsSyncToExitCommand)
}
