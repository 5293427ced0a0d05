/*
 * Emits Success and then the verify-phone-number navigation effect, in that order, built from a
 * two-string configuration whose first and second values go to the effect unchanged.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect
import io.reactivex.Observable

internal object UnitOtpNavigationMapper : (Pair<String, String>) -> Observable<Any> {
    override fun invoke(unitConfiguration: Pair<String, String>): Observable<Any> {
        return Observable.just<Any>(
            Command.Success,
            ViewEffect.NavigateToVerifyPhoneNumber(
                unitConfiguration.first,
                unitConfiguration.second
            )
        )
    }
}
