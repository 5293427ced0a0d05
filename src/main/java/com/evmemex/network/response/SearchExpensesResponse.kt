/*
 * Parses expense search results. validate must run after parsing: it drops null entries and fills
 * the transient list behind entities, which stays empty until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Expense

class SearchExpensesResponse : BaseSearchEntityResponse<Expense> {
    @Transient
    private var filteredEntities: List<Expense> = emptyList()

    @SerializedName("expense_results")
    private val parsedExpenses: List<Expense> = emptyList()

    override fun validate() {
        filteredEntities = parsedExpenses.filterNotNull()
    }

    override val entities: List<Expense>
        get() = filteredEntities
}
