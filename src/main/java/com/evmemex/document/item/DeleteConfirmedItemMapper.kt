/*
 * Ignores the confirmation flag and always returns the item it was built with.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Document

class DeleteConfirmedItemMapper(val item: Document.Content.Item): (Boolean)-> Document.Content.Item {
    override fun invoke(confirmed: Boolean): Document.Content.Item = item
}
