/*
 * Lets only expense rows, not category headers, through as clickable list items.
 */
package com.evmemex.expenses

import io.reactivex.functions.Predicate

internal val ExpensesList.Controller.expenseClicksFilter
    get() = Predicate<ExpensesList.Item> { it is ExpensesList.Item.ExpenseItem }
