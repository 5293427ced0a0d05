/*
 * Maps a string pair to a stream that hides loading, then navigates to phone number verification
 * with the pair's first and second values as arguments.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable
import kotlin.Pair

private object HandleUnitOtpMapper :
    (Pair<String, String>) -> Observable<Any> {
    override fun invoke(data: Pair<String, String>): Observable<Any> =
        Observable.just(
            DebitCardContract.ViewEffect.HideLoading,
            DebitCardContract.ViewEffect.NavigateToVerifyPhoneNumber(
                data.first,
                data.second
            )
        )
}
