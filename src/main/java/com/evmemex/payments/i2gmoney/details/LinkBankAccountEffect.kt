/*
 * Emits only a hide-loading effect when bank details arrive. The details are ignored here and are
 * not sent on as a command.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

import io.reactivex.Observable

internal object LinkBankAccountEffect :
    (I2gMoneyExternalBankDetails) -> Observable<Any>
{
    override fun invoke(
        bankDetails: I2gMoneyExternalBankDetails
    ): Observable<Any> =
        Observable.just(
            I2gMoneyDetailsContract.ViewEffect.HideLoading
        )
}
