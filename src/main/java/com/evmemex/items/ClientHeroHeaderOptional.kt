/*
 * Unwraps a query result into an Optional of the client hero header map, so a null result can
 * still be emitted, since RxJava 2 streams reject null values.
 */
package com.evmemex.items

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.ClientHeroHeaderMap
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object ClientHeroHeaderOptional :
    Function<QueryDaoCall.QueryResult<ClientHeroHeaderMap?>, Optional<ClientHeroHeaderMap?>> {
  override fun apply(queryResult: QueryDaoCall.QueryResult<ClientHeroHeaderMap?>) = queryResult.result.toOptional()
}
