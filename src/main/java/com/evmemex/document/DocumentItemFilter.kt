/*
 * Accepts a view holder only when it is a SimpleViewHolder holding a Document.
 */
package com.evmemex.document

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Document
import com.evmemex.widget.SimpleViewHolder

internal object DocumentItemFilter : Function2<RecyclerView, RecyclerView.ViewHolder, Boolean> {

    override fun invoke(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean {
        // Other holder types become null here, and the is check then yields false.
        val holder = viewHolder as? SimpleViewHolder
        return holder?.item is Document
    }
}
