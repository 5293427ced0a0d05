/*
 * Runs the given transaction DAO call asynchronously and emits Unit on completion, the same way
 * EstimateSplitSortingStep does.
 */
package com.evmemex.page

import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.rx.onCompleteEmitUnit

import io.reactivex.Observable

object TaxYearSortingStep : (TransactionDaoCall) -> Observable<Unit> {
    override fun invoke(transactions: TransactionDaoCall): Observable<Unit> =
            transactions.async()
                    .onCompleteEmitUnit()
}
