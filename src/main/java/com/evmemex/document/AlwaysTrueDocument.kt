/*
 * Document predicate that accepts every document, returning true without reading it.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object AlwaysTrueDocument : (Document) -> Boolean {

    override fun invoke(document: Document): Boolean = true
}
