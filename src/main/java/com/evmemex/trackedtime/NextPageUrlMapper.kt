/*
 * Pulls the next-page URL out of a pagination query result as an optional string.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

object NextPageUrlMapper : Function<QueryDaoCall.QueryResult<PaginationInfo>, Optional<String>> {

    override fun apply(queryResult: QueryDaoCall.QueryResult<PaginationInfo>): Optional<String> {
        // A null result or a null nextPageUrl both reach toOptional as null.
        return queryResult.result?.nextPageUrl.toOptional()
    }
}
