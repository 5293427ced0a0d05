/*
 * Wraps the possibly null app version from a query result in an Optional, since RxJava 2 streams
 * cannot carry null items.
 */
package com.evmemex.page

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.AppVersion
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object AppVersionOptionalMapper : Function<QueryDaoCall.QueryResult<AppVersion>, Optional<AppVersion>> {
    override fun apply(queryResult: QueryDaoCall.QueryResult<AppVersion>) = queryResult.result.toOptional()
}
