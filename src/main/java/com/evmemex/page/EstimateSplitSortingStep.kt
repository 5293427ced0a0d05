/*
 * Runs the given transaction DAO call asynchronously and turns its completion into a Unit
 * emission, so callers wait only for the call to finish.
 */
package com.evmemex.page

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable

object EstimateSplitSortingStep : (TransactionDaoCall) -> Observable<Unit> {
    override fun invoke(transactions: TransactionDaoCall): Observable<Unit> =
            transactions.async()
                    .onCompleteEmitUnit()
}
