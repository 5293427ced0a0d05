/*
 * Picks the layout resource for the list entry at a position. The filters in this package compare
 * view types against these layout ids.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R

internal object AdapterItemLayoutId : (List<Any>, Int) -> Int {

    override fun invoke(data: List<Any>, position: Int): Int {
        // Row elements supply their own layoutId. Any other unmatched type throws
        // IllegalArgumentException naming the entry, so each entry type in the list must be
        // handled here.
        return when (val item = data[position]) {
            is Document.Content.Item -> R.layout.list_item_invoice_item
            is Document.Content.Attachment -> R.layout.list_item_invoice_attachment
            is DocumentComponent.RowElement -> item.layoutId
            else ->
                throw IllegalArgumentException("Unknown data type: ${data[position]}")
        }
    }

}
