/*
 * Pairs the document from a query result with whether the feature given at construction grants
 * write access, so later steps get both in one value.
 */
package com.evmemex.client

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.hasWriteAccess

class DocumentAndSettingsWritable(private val settings: Feature) : (QueryDaoCall.QueryResult<Document?>) -> Pair<Document?, Boolean> {
    override fun invoke(documentQueryResult: QueryDaoCall.QueryResult<Document?>): Pair<Document?, Boolean> {
        // The document is null when the query found none, and the write-access flag is read again
        // on each call.
        return documentQueryResult.result to settings.hasWriteAccess
    }
}
