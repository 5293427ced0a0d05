/*
 * Converts a query result for an unmatched transaction into an UpdateTransaction event that
 * carries the result's payload.
 */
package com.evmemex

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.payments.matching.MatchTransactionPage

internal object UpdateTransactionEvent :
    Function1<QueryDaoCall.QueryResult<UnmatchedTransaction>, MatchTransactionPage.Event> {

    /**
     * The result is passed through as it is, with no found check in this mapper.
     */
    override fun invoke(from: QueryDaoCall.QueryResult<UnmatchedTransaction>): MatchTransactionPage.Event =
        MatchTransactionPage.Event.UpdateTransaction(from.result)

}
