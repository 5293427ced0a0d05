/*
 * Reads a feature from a query result and decides whether writing to it is allowed. When writing
 * is denied, it also asks the presenter's canvas DAO for a deep link tied to that feature, which
 * the caller can use instead.
 */
package com.evmemex.page

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.allowed
import com.evmemex.deeplink.DeepLink
import com.evmemex.growth.getDeepLinkFor
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Pair

internal class CompanyFeatureMapper(private val presenter: Main.Presenter) : Function<QueryDaoCall.QueryResult<Feature>, Pair<Boolean, Observable<DeepLink>?>> {
    override fun apply(queryResult: QueryDaoCall.QueryResult<Feature>): Pair<Boolean, Observable<DeepLink>?> {
        // A query with no feature row counts as not allowed and yields no deep link, giving false
        // to null.
        return queryResult.result
                ?.let { feature ->
                    val isAllowed = feature.allowed(Feature.Toggle.WRITE)
                    // A deep link stream is built only when writing is denied; an allowed feature
                    // carries null here.
                    val isAllowedObs = if (!isAllowed) presenter.canvasDao.getDeepLinkFor(feature)
                    else null
                    isAllowed to isAllowedObs
                } ?: (false to null)
    }
}
