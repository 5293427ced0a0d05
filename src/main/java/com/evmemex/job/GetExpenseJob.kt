/*
 * Supplies BaseGetEntityJob with the expense DAO, the server call for one expense, and a
 * SaveExpenseJob to run after a fetch.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.MutableExpense
import com.evmemex.di.LazyInjector
import com.evmemex.expenses.job.SaveExpenseJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetExpenseJob(localId: String? = null, serverId: String? = null) :
        BaseGetEntityJob<Expense, MutableExpense>(localId, serverId) {

    override val dao: ExpenseDao by LazyInjector.instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Expense>> = apiService.expense(entityId)

    /**
     * The save job gets only the fetched entity's local _id, not the entity itself.
     */
    override fun getSaveEntityJob(entity: Expense): BaseJob = SaveExpenseJob(entity._id)
}
