/*
 * Passes a holder-and-int pair only when the holder's item is a HomeItem.TaskItem, which is what
 * the cast in TaskSwipeMapper requires.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.SimpleViewHolder

internal object TaskItemFilter :
    (Pair<SimpleViewHolder<HomeItem, out ViewDataBinding>, Int>) -> Boolean
        by { it.first.item is HomeItem.TaskItem }
