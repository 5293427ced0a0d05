/*
 * Wraps a query result's PaginationInfo in an Optional, so a result that may be null can travel
 * through RxJava 2 streams, which reject null items.
 */
package com.evmemex.expenses

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object QueryResultToOptionalPagination : Function<QueryDaoCall.QueryResult<PaginationInfo>,
        Optional<PaginationInfo>> {
    override fun apply(queryResult: QueryDaoCall.QueryResult<PaginationInfo>): Optional<PaginationInfo> =
        queryResult.result.toOptional()
}
