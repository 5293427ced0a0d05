/*
 * Maps an optional document to true when it holds no document, and to false when it holds one.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.rx.Optional
import io.reactivex.functions.Function

internal object IsNewDocumentPredicate : Function<Optional<out Document>, Boolean> {

  override fun apply(optional: Optional<out Document>): Boolean = optional.toNullable() == null
}
