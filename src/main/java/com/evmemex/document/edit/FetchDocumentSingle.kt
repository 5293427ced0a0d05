/*
 * Turns a trigger into a Single holding the first document the stored observable emits.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class FetchDocumentSingle(
  private val documentData: Observable<Document>
) : Function<Unit, Single<Document>> {

  override fun apply(unit: Unit): Single<Document> =
    documentData.firstOrError()
}
