/*
 * Wraps each I2gCcpSettings value in one I2gMoneyCcp update command, passed as
 * i2gCardPaymentsSettings, and emits it as a one-item stream.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings

import io.reactivex.Observable

internal object ObserveCcpUpdate :
    (I2gCcpSettings) -> Observable<Any>
{
    override fun invoke(
        data: I2gCcpSettings
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract
                .Command
                .I2gMoneyCcp
                .Update(
                    i2gCardPaymentsSettings = data
                )
        )
    }
}
