/*
 * Keeps only the document from an action-document pair and ignores the action id, even when it is
 * null.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document

internal object DocumentSelector : (Pair<Int?, Document>) -> Document {
    override fun invoke(actionWithDocument: Pair<Int?, Document>) = actionWithDocument.second
}
