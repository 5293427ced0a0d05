/*
 * Turns an expense-row click into that expense's id; any other item type fails the cast.
 */
package com.evmemex.expenses

import io.reactivex.functions.Function

internal val ExpensesList.Controller.expenseClicksMapper
    get() = Function<ExpensesList.Item, String> { (it as ExpensesList.Item.ExpenseItem).expense._id }
