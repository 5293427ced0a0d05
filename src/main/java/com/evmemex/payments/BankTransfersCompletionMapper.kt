/*
 * Starts the paired transaction call through async() and passes the paired boolean to
 * onCompleteEmit, giving an Observable of that flag for the next stream step.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Pair

internal object BankTransfersCompletionMapper: Function<Pair<Boolean, TransactionDaoCall>, Observable<Boolean>> {

    override fun apply(pair: Pair<Boolean, TransactionDaoCall>): Observable<Boolean> =
            pair.second.async().onCompleteEmit(pair.first)

}
