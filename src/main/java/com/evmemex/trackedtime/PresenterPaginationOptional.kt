/*
 * Wraps the nullable pagination result of a query in an Optional, since RxJava streams cannot emit
 * null directly.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object PresenterPaginationOptional :
    Function<QueryDaoCall.QueryResult<PaginationInfo?>, Optional<PaginationInfo>> {
    override fun apply(t: QueryDaoCall.QueryResult<PaginationInfo?>) =
        t.result.toOptional()
}
