/*
 * Wraps a pagination query's result in an Optional, so RxJava 2 streams, which reject null items,
 * can also carry a missing result.
 */
package com.evmemex.page

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object ProductListPresenterBindPaginationInfoOptional : Function<QueryDaoCall.QueryResult<PaginationInfo>, Optional<PaginationInfo>> {
    override fun apply(queryResult: QueryDaoCall.QueryResult<PaginationInfo>): Optional<PaginationInfo> {
        return queryResult.result.toOptional()
    }
}
