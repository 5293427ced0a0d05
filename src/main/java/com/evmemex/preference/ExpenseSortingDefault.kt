/*
 * Function object that creates a new Expense.Sorting with constructor defaults per call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.Expense

internal object ExpenseSortingDefault : () -> Expense.Sorting {
    override fun invoke(): Expense.Sorting = Expense.Sorting()
}
