/*
 * Returns true only for a SimpleViewHolder whose view type is the list_item_time_item layout; any
 * other holder gives false, and rv is unused.
 */
package com.evmemex.trackedtime

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.SimpleViewHolder

internal object IsTimeItemViewHolder : (RecyclerView, RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean =
            (viewHolder as? SimpleViewHolder<*, *>)?.itemViewType == R.layout.list_item_time_item
}
