/*
 * Tells whether the queried feature allows the write toggle, and answers false when the query
 * result is null.
 */
package com.evmemex.document

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.allowed

object WriteFeatureAllowedCheck : (QueryDaoCall.QueryResult<Feature>) -> Boolean {
    override fun invoke(it: QueryDaoCall.QueryResult<Feature>) =
            it.result?.allowed(Feature.Toggle.WRITE) ?: false
}
