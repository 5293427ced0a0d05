/*
 * Wraps a phone number in a single CheckPaymentOptionsAvailability command; the number is passed
 * through unchanged and is not validated here.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.Observable

internal object CheckPaymentOptionsMapper : (String) -> Observable<Any> {
    override fun invoke(phoneNumber: String): Observable<Any> {
        return Observable.just<Any>(Command.CheckPaymentOptionsAvailability(phoneNumber))
    }
}
