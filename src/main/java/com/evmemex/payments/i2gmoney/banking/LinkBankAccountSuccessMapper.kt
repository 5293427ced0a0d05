/*
 * Maps a finished bank-account link, which carries no data, to one Success command emitted as a
 * single-item stream.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.Observable

internal object LinkBankAccountSuccessMapper : (Unit) -> Observable<Any> {
    override fun invoke(unit: Unit): Observable<Any> {
        return Observable.just<Any>(Command.Success)
    }
}
