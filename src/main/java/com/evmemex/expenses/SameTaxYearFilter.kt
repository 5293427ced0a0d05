/*
 * Reports whether two view states share the same tax year filter, ignoring every other field.
 */
package com.evmemex.expenses

internal object SameTaxYearFilter : (ExpensesList.ViewState, ExpensesList.ViewState) -> Boolean {
    override fun invoke(old: ExpensesList.ViewState, new: ExpensesList.ViewState) =
        old.sorting.taxYearFilter == new.sorting.taxYearFilter
}
