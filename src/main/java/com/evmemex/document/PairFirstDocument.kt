/*
 * Takes the document from a document and flag pair, dropping the flag.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object PairFirstDocument : (Pair<Document, Boolean>) -> Document {

    override fun invoke(pair: Pair<Document, Boolean>): Document = pair.first
}
