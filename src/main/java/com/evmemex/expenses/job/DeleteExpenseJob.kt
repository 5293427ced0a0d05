/*
 * Deletes one expense by giving the base delete job the expense DAO and the server call. That call
 * takes the server id and a delete payload built from the entity, and no quota is tied to it.
 */
package com.evmemex.expenses.job

import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.MutableExpense
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.deletePayload
import com.evmemex.di.getDI
import com.evmemex.job.BaseDeleteEntityJob
import retrofit2.Call

class DeleteExpenseJob(expenseId: String) : BaseDeleteEntityJob<Expense, MutableExpense>(expenseId) {

    override fun getDeleteEndpointCall(
        serverId: String,
        entity: Expense
    ): Call<Unit> {
        return nappyService.deleteExpense(serverId, entity.deletePayload())
    }

    override val quotaName: Quota.Name? = null

    /**
     * The delegate's getValue runs on each access of this property.
     */
    override val dao: ExpenseDao by getDI().providerDelegate()
}
