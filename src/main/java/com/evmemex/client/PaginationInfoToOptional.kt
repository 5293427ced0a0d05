/*
 * Takes the pagination info out of a query result and wraps it in an optional, keeping nothing
 * else from the result.
 */
package com.evmemex.client

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object PaginationInfoToOptional : (QueryDaoCall.QueryResult<PaginationInfo>) -> Optional<PaginationInfo> {

    override fun invoke(queryResult: QueryDaoCall.QueryResult<PaginationInfo>) = queryResult.result.toOptional()
}
