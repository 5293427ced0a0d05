/*
 * Reduces a feature query result to whether the feature grants write access, dropping the rest of
 * the result.
 */
package com.evmemex.client

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.hasWriteAccess

internal object HasWriteAccessMapper :
    (QueryDaoCall.QueryResult<Feature>) -> Boolean {

    override fun invoke(queryResult: QueryDaoCall.QueryResult<Feature>): Boolean =
        queryResult.result.hasWriteAccess
}
