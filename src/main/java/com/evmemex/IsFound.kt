/*
 * Predicate that is true when an unmatched-transaction query result reports found, so it can work
 * as a filter.
 */
package com.evmemex

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.UnmatchedTransaction

internal object IsFound : Function1<QueryDaoCall.QueryResult<UnmatchedTransaction>, Boolean> {

    override fun invoke(from: QueryDaoCall.QueryResult<UnmatchedTransaction>): Boolean = from.found()

}
