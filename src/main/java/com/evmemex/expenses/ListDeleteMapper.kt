/*
 * Turns a swiped row into the expense and position to delete.
 */
package com.evmemex.expenses

import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.Expense
import com.evmemex.widget.SimpleViewHolder
import kotlin.Pair

/**
 * Category rows yield null, so callers must skip null results.
 */
internal val ExpensesList.Controller.listDeleteMapper: (Pair<SimpleViewHolder<ExpensesList.Item, out ViewDataBinding>, Int>) -> Pair<Expense, Int>?
    get() = { (holder) ->
        (holder.item as? ExpensesList.Item.ExpenseItem)?.expense?.let {
            // Takes the holder's adapter position at the moment of mapping.
            it to holder.adapterPosition
        }
    }
