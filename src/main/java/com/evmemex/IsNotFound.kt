/*
 * Negates the found check on an unmatched-transaction query result, so it is true exactly where
 * IsFound is false.
 */
package com.evmemex

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.UnmatchedTransaction

internal object IsNotFound : Function1<QueryDaoCall.QueryResult<UnmatchedTransaction>, Boolean> {

    override fun invoke(from: QueryDaoCall.QueryResult<UnmatchedTransaction>): Boolean = from.found().not()

}
