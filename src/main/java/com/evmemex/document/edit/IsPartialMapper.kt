/*
 * Reads a document's partial flag, turning a document stream into a boolean stream.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import io.reactivex.functions.Function

internal object IsPartialMapper : Function<Document, Boolean> {

  override fun apply(document: Document): Boolean = document.isPartial
}
