/*
 * Gives each list row a stable adapter id.
 */
package com.evmemex.expenses

/**
 * Hashes the expense id or category; any other item type throws.
 */
fun id(data: List<ExpensesList.Item>, i: Int) = when (val item = data[i]) {
    is ExpensesList.Item.ExpenseItem -> item.expense._id.hashCode().toLong()
    is ExpensesList.Item.CategoryItem -> item.category.hashCode().toLong()
    else -> throw IllegalStateException("unknown item type in Expense adapter")
}
