/*
 * Takes the first string of a query result as an Optional; later entries are dropped, and an empty
 * list hands null to toOptional.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object BilledDocumentLocalKey : (QueryDaoCall.QueryResult<List<String>>) -> Optional<String> {
    override fun invoke(queryResult: QueryDaoCall.QueryResult<List<String>>): Optional<String> =
        queryResult.result.firstOrNull().toOptional()
}
