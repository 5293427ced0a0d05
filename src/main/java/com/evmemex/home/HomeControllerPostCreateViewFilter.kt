/*
 * Tests whether a view holder holds a task item, ignoring the RecyclerView argument.
 */
package com.evmemex.home

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.SimpleViewHolder

internal object HomeControllerPostCreateViewFilter : Function2<RecyclerView, RecyclerView.ViewHolder, Boolean> {
    /**
     * True only for a SimpleViewHolder whose item is a HomeItem.TaskItem.
     */
    override operator fun invoke(view: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean =
            viewHolder is SimpleViewHolder<*, *> && viewHolder.item is HomeItem.TaskItem
}
