/*
 * Builds a task Swipe event from the holder's task item and adapter position, ignoring the pair's
 * Int. It throws ClassCastException if the item is not a HomeItem.TaskItem.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.SimpleViewHolder

internal object TaskSwipeMapper : (Pair<SimpleViewHolder<HomeItem, out ViewDataBinding>, Int>) -> HomeEvent.TaskEvent by {
    HomeEvent.TaskEvent.Swipe(
        (it.first.item as HomeItem.TaskItem).item,
        it.first.adapterPosition
    )
}
