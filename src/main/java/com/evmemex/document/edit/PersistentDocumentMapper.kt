/*
 * Wraps a query result's document in an Optional through toOptional, giving the shape
 * IsNewDocumentPredicate tests for absence.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Document
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

internal object PersistentDocumentMapper : Function<QueryDaoCall.QueryResult<Document>, Optional<Document>> {

  override fun apply(queryResult: QueryDaoCall.QueryResult<Document>): Optional<Document> =
    queryResult.result.toOptional()
}
