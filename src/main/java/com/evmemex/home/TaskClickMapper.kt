/*
 * Builds a task Click event from the clicked item's task and its holder's adapter position. It
 * throws ClassCastException if the item is not a HomeItem.TaskItem.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

internal object TaskClickMapper :
    (Pair<AdapterItem<HomeItem, out ViewDataBinding>, Unit>) -> HomeEvent.TaskEvent.Click
        by { HomeEvent.TaskEvent.Click((it.first.item as HomeItem.TaskItem).item, it.first.holder.adapterPosition) }
