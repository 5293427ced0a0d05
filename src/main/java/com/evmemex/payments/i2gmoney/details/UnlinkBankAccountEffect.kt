/*
 * Given bank details, emits only a hide-loading effect. The details are ignored and are not sent
 * on as an update command.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails

import io.reactivex.Observable

internal object UnlinkBankAccountEffect :
    (I2gMoneyExternalBankDetails) -> Observable<Any>
{
    override fun invoke(
        bankDetails: I2gMoneyExternalBankDetails
    ): Observable<Any> =
        Observable.just(
            I2gMoneyDetailsContract.ViewEffect.HideLoading
        )
}
