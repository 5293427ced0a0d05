/*
 * Decides which swipes on list rows count as delete gestures.
 */
package com.evmemex.expenses

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import com.evmemex.widget.SimpleViewHolder
import io.reactivex.functions.Predicate
import kotlin.Pair

/**
 * Only a left swipe passes; the holder is not checked here.
 */
internal val ExpensesList.Controller.listDeleteFilter
    get() = Predicate<Pair<SimpleViewHolder<ExpensesList.Item, out ViewDataBinding>, Int>> { (_, direction) -> direction == ItemTouchHelper.LEFT }
