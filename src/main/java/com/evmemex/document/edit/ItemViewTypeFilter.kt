/*
 * Reports whether a view holder shows an invoice item. Attachments and every other view type give
 * false.
 */
package com.evmemex.document.edit

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.invoice2goplus.R

internal object ItemViewTypeFilter : (RecyclerView.ViewHolder) -> Boolean {

    override fun invoke(vh: RecyclerView.ViewHolder): Boolean {
        return vh.itemViewType == R.layout.list_item_invoice_item
    }

}
