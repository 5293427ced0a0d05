/*
 * Forwards each new banking data value as a single banking update command on a one-item stream.
 * The value is set on the command's i2gBankingData field.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

import io.reactivex.Observable

/**
 * Command subscriber to receive a new [I2gMoneyBankingData] object through command
 * [I2gMoneyDetailsContract.Command.I2gMoneyBanking.Update]
 */
internal object ObserveBankingUpdate :
    (I2gMoneyBankingData) -> Observable<Any>
{
    override fun invoke(
        data: I2gMoneyBankingData
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract.Command.I2gMoneyBanking.Update(
                i2gBankingData = data
            )
        )
    }
}
