/*
 * Shows the item's total as the toolbar subtitle, computed by itemTotal on the item's owning
 * document.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.itemTotal

internal class RenderTotalHandler(private val scope: EditDocumentItem.Controller)
    : (Document.Content.Item) -> Unit {
    override fun invoke(value: Document.Content.Item) {
        // Does nothing when the controller has no toolbar.
        scope.toolbar
            ?.also { it ->
                it.subtitle =
                    value.pContent?.pDocument.itemTotal(value)
            }
    }
}
