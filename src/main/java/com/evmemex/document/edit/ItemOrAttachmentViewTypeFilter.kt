/*
 * Reports whether a view holder shows an item or an attachment, ignoring the parent RecyclerView.
 */
package com.evmemex.document.edit

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.invoice2goplus.R

internal object ItemOrAttachmentViewTypeFilter : (RecyclerView, RecyclerView.ViewHolder) -> Boolean {

    override fun invoke(parent: RecyclerView, vh: RecyclerView.ViewHolder): Boolean {
        // This works because AdapterItemLayoutId hands out these same layout ids as view types.
        return vh.itemViewType == R.layout.list_item_invoice_item ||
                vh.itemViewType == R.layout.list_item_invoice_attachment
    }

}
