/*
 * Reports whether a row's TrackedTime has no billed document by reading the item through the
 * SimpleViewHolder and comparing billedDocument with null; rv is unused.
 */
package com.evmemex.trackedtime

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.widget.SimpleViewHolder

internal object IsUnbilledTimeViewHolder : (RecyclerView, RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean =
            ((viewHolder as? SimpleViewHolder<*, *>)?.item as? TrackedTime)?.billedDocument == null
}
