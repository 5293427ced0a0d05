/*
 * Runs a transaction call asynchronously on the main-thread scheduler and converts it with
 * onCompleteEmitUnit into an Observable of Unit.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.rx.onCompleteEmitUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

object PaypalDocumentAsync : Function<TransactionDaoCall, Observable<Unit>> {
    override fun apply(transactionDaoCall: TransactionDaoCall) =
            transactionDaoCall.async(AndroidSchedulers.mainThread()).onCompleteEmitUnit()
}
