/*
 * Tells whether a RecyclerView row's holder carries a Document; other holder types and null items
 * give false, and the view is ignored.
 */
package com.evmemex.client

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Document
import com.evmemex.widget.SimpleViewHolder

object DocumentItemPredicate: Function2<RecyclerView, RecyclerView.ViewHolder, Boolean> {
    override fun invoke(view: RecyclerView, viewHolder: RecyclerView.ViewHolder)
            = (viewHolder as? SimpleViewHolder<*, *>)?.item is Document
}
