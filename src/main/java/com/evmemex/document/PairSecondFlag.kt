/*
 * Takes the boolean flag from a document and flag pair, dropping the document.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object PairSecondFlag : (Pair<Document, Boolean>) -> Boolean {

    override fun invoke(pair: Pair<Document, Boolean>) = pair.second
}
