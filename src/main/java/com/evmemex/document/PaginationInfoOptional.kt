/*
 * Turns a pagination query result into an Optional by passing its result value through toOptional,
 * so downstream code receives an Optional and not the raw value.
 */
package com.evmemex.document

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object PaginationInfoOptional : (QueryDaoCall.QueryResult<PaginationInfo>) -> Optional<PaginationInfo> {
    override fun invoke(queryResult: QueryDaoCall.QueryResult<PaginationInfo>): Optional<PaginationInfo> {
        return queryResult.result.toOptional()
    }
}
