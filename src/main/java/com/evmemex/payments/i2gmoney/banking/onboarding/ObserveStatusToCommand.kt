/*
 * Wraps a banking application status in an ObserveI2gMoneyStatus command and emits it as a
 * single-item stream that then completes, so the status re-enters the command flow.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.datastore.model.CompanySettings
import io.reactivex.Observable

internal object ObserveStatusToCommand :
    Function1<CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus, Observable<Any>> {
    override fun invoke(status: CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus): Observable<Any> =
        Observable.just(
            BankingOnboardingKycContract.Command.ObserveBankingStatus.ObserveI2gMoneyStatus(status)
        )
}
