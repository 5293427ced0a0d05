/*
 * Picks each row's layout resource from its item type.
 */
package com.evmemex.expenses

import com.evmemex.invoice2goplus.R

/**
 * Expense rows use the expense layout and categories use the header layout; anything else throws.
 */
fun layout(data: List<ExpensesList.Item>, i: Int) = when (data[i]) {
    is ExpensesList.Item.ExpenseItem -> R.layout.list_item_expense_item
    is ExpensesList.Item.CategoryItem -> R.layout.list_item_expense_category
    else -> throw IllegalStateException("unknown item type in Expense adapter")
}
