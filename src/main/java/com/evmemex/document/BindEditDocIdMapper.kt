/*
 * Maps a document paired with its list position to the document's _id, discarding the position.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

object BindEditDocIdMapper : (Pair<Document, Int>) -> String {
    override fun invoke(documentAndPosition: Pair<Document, Int>) = documentAndPosition.first._id
}
