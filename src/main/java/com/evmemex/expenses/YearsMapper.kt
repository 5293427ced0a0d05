/*
 * Extracts the list of years from an expenses filters network response, returning it as the
 * response holds it.
 */
package com.evmemex.expenses

import com.evmemex.network.response.ExpensesFiltersResponse
import io.reactivex.functions.Function

internal object YearsMapper : Function<ExpensesFiltersResponse, List<Int>> {
    override fun apply(expensesFiltersResponse: ExpensesFiltersResponse): List<Int> = expensesFiltersResponse.years
}
