/*
 * Takes the next page URL from a pagination query result and wraps it; a missing result sends null
 * to toOptional, just like a missing URL.
 */
package com.evmemex.document

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

object NextPageUrlOptional : (QueryDaoCall.QueryResult<PaginationInfo>) -> Optional<String> {
    override fun invoke(queryResult: QueryDaoCall.QueryResult<PaginationInfo>) = queryResult.result?.nextPageUrl.toOptional()
}
