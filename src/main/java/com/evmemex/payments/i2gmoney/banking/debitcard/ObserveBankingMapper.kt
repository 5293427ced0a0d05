/*
 * Wraps each banking data value it receives into a ShowData command and emits it as a one-item
 * stream.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import io.reactivex.Observable

private object ObserveBankingMapper : (I2gMoneyBankingData) -> Observable<Any> {
    override fun invoke(data: I2gMoneyBankingData): Observable<Any> =
        Observable.just(DebitCardContract.Command.ShowData(data))
}
