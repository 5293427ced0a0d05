/*
 * After a settings sync, emits one ExitScreen command and completes, whatever the Unit input is.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import io.reactivex.Observable

internal object SettingsSyncToExitCommand : (Unit) -> Observable<Any> {
    override fun invoke(unit: Unit): Observable<Any> =
        Observable
            .just(BankingOnboardingKycContract.Command.ExitScreen)
}
