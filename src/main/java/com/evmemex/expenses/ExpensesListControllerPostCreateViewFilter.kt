/*
 * Limits post-create setup to expense rows.
 */
package com.evmemex.expenses

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.invoice2goplus.R

/**
 * A row passes only if its view type equals the expense item layout id.
 */
internal val ExpensesList.Controller.postCreateViewFilter get() = { _: RecyclerView, viewHolder: RecyclerView.ViewHolder -> viewHolder.itemViewType == R.layout.list_item_expense_item }
