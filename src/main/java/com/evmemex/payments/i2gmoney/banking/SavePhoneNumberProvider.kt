/*
 * Supplies a prebuilt save-phone-number stream as a no-argument function; each call returns the
 * same Observable given at construction rather than building a new one.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.Observable

internal class SavePhoneNumberProvider(
    private val savePhoneNumber: Observable<Command>
) : () -> Observable<Command> {
    override fun invoke(): Observable<Command> {
        return savePhoneNumber
    }
}
