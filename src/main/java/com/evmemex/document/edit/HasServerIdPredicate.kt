/*
 * Passes only documents whose server id is set and not empty.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import io.reactivex.functions.Predicate

internal object HasServerIdPredicate : Predicate<Document> {

  override fun test(document: Document): Boolean = !document.serverId.isNullOrEmpty()
}
