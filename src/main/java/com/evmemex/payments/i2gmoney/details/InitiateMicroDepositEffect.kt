/*
 * Emits one hide-loading effect on each call and ignores its Unit argument.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

internal object InitiateMicroDepositEffect :
    (Unit) -> Observable<Any>
{
    override fun invoke(
        result: Unit
    ): Observable<Any> {
        return Observable.just(
            I2gMoneyDetailsContract.ViewEffect.HideLoading
        )
    }
}
