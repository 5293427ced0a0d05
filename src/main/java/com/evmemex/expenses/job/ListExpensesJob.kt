/*
 * Gives the base list job the expense DAO and two calls: one for the first page and one for a page
 * at a given URL. Both are tagged with the EXPENSE pagination type.
 */
package com.evmemex.expenses.job

import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.MutableExpense
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseListEntityJob
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListExpensesJob(forNextPage: Boolean = false) : BaseListEntityJob<Expense, MutableExpense>(
    PaginationInfo.EntityType.EXPENSE,
    forNextPage
) {
    override val dao: ExpenseDao by LazyInjector.instance()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<Expense>> {
        return nappyService.expenses()
    }

    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<Expense>> {
        return nappyService.expensesNextPage(nextPageUrl)
    }

    /**
     * Builds a new job with forNextPage set to true, used to fetch the following page.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<Expense, MutableExpense> {
        return ListExpensesJob(true)
    }
}
