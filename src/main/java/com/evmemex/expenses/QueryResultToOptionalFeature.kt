/*
 * Wraps a query result's Feature in an Optional, so a result that may be null can travel through
 * RxJava 2 streams, which reject null items.
 */
package com.evmemex.expenses

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object QueryResultToOptionalFeature : Function<QueryDaoCall.QueryResult<Feature>, Optional<Feature>> {
    override fun apply(queryResult: QueryDaoCall.QueryResult<Feature>): Optional<Feature> = queryResult.result.toOptional()
}
