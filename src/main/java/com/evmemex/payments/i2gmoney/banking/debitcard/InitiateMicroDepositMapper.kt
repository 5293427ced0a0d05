/*
 * When starting a micro deposit yields its Unit result, this only hides the loading indicator.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable

private object InitiateMicroDepositMapper : (Unit) -> Observable<Any> {
    override fun invoke(result: Unit): Observable<Any> =
        Observable.just(DebitCardContract.ViewEffect.HideLoading)
}
