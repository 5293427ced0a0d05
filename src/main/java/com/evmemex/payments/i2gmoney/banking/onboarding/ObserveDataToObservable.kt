/*
 * Turns a repository result holding an application status into a stream by passing it to
 * BankingOnboardingKyc.handleResult together with ObserveStatusToCommand, which wraps a status in
 * an ObserveI2gMoneyStatus command.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.datastore.model.CompanySettings
import io.reactivex.ObservableSource

internal object ObserveDataToObservable :
    Function1<BankingOnboardingKycRepository.Result<CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus>, ObservableSource<out Any>> {
    override fun invoke(
        result: BankingOnboardingKycRepository.Result<CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus>
    ): ObservableSource<out Any> =
        BankingOnboardingKyc.handleResult(result, ObserveStatusToCommand)
}
