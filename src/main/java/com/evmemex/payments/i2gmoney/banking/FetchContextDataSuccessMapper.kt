/*
 * Turns a finished context-data fetch, signalled only by Unit, into a single Success command
 * emitted as a stream.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import io.reactivex.Observable

internal object FetchContextDataSuccessMapper : (Unit) -> Observable<Any> {
    override fun invoke(unit: Unit): Observable<Any> {
        return Observable.just<Any>(Command.Success)
    }
}
