/*
 * Maps a string pair to a stream that hides loading, then emits a GetPartnerBankAccountNumber
 * command built from the pair's first and second values, in that order.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable
import kotlin.Pair

private object FetchBankingDataMapper :
    (Pair<String, String>) -> Observable<Any> {
    override fun invoke(data: Pair<String, String>): Observable<Any> =
        Observable.just(
            DebitCardContract.ViewEffect.HideLoading,
            DebitCardContract.Command.GetPartnerBankAccountNumber(
                data.first,
                data.second
            )
        )
}
