/*
 * True only when the document's serverId is neither null nor empty.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

internal object HasServerId : (Document) -> Boolean {
    override fun invoke(document: Document) = !document.serverId.isNullOrEmpty()
}
