/*
 * Tells swipe handling whether a row may be deleted: the setting's isDeletable flag for
 * SimpleViewHolder rows, and false for any other holder.
 */
package com.evmemex.settings

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.settings.types.Setting
import com.evmemex.widget.SimpleViewHolder

internal object CompanyProfile2ControllerIsDeletable : ((RecyclerView, RecyclerView.ViewHolder) -> Boolean) {
    override fun invoke(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean =
        if (viewHolder is SimpleViewHolder<*, *>) {
            (viewHolder.item as Setting).isDeletable
        } else {
            false
        }
}
