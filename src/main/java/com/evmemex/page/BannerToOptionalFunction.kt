/*
 * Converts a banner query result into an Optional by passing its result field through toOptional,
 * so callers such as HomeBannerMapper can test for a banner with an is-Some check.
 */
package com.evmemex.page

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Banner
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

private object BannerToOptionalFunction : Function<QueryDaoCall.QueryResult<Banner>, Optional<Banner>> {
  override fun apply(queryResult: QueryDaoCall.QueryResult<Banner>) = queryResult.result.toOptional()
}
