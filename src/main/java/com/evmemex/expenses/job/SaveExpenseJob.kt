/*
 * Saves one expense to the server through the base save job, which gets the create and edit calls
 * from here. Before the base run, an attached file with no server id yet is uploaded by running an
 * upload job directly rather than queuing it. After the base post-call step, a job that consumes
 * storage quota is queued in the background.
 */
package com.evmemex.expenses.job

import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.MutableExpense
import com.evmemex.datastore.model.Quota
import com.evmemex.di.LazyInjector
import com.evmemex.growth.ConsumeQuotaJob
import com.evmemex.job.BaseSaveEntityJob
import com.evmemex.job.UploadFileJob
import com.evmemex.network.request.EntityDependencies
import com.evmemex.network.response.BaseSaveEntityResponse
import retrofit2.Call

class SaveExpenseJob(private val expenseId: String) :
    BaseSaveEntityJob<Expense, MutableExpense, EntityDependencies.None>(expenseId) {

    override val dao: ExpenseDao by LazyInjector.instance()

    override val quotaName: Quota.Name? = null

    override fun onRunWithContext() {
        checkUploadAttachment()

        super.onRunWithContext()
    }

    // Uploads the attached file first if it has not reached the server yet
    private fun checkUploadAttachment() {
        val queryDaoCall = dao.get(expenseId)
        // A missing expense aborts the run with an exception before anything is sent.
        val expense = queryDaoCall.sync().result ?: throw RuntimeException("expense not found")
        expense.content.file?.run {
            if (serverId == null)
                // This runs synchronously on the current thread, so the upload finishes before the
                // expense itself is saved.
                UploadFileJob(_id, null).onRunWithContext()
        }
    }

    override fun getCreateEndpointCall(
        entity: Expense,
        dependencies: EntityDependencies.None
    ): Call<out BaseSaveEntityResponse<Expense>> {
        return apiService.createExpense(entity)
    }

    override fun getEditEndpointCall(
        serverId: String,
        entity: Expense,
        dependencies: EntityDependencies.None
    ): Call<out BaseSaveEntityResponse<Expense>> {
        return apiService.editExpense(serverId, entity)
    }

    override fun onPostCall(entity: Expense) {
        super.onPostCall(entity)
        jobManager.addJobInBackground(ConsumeQuotaJob(Quota.Name.STORAGE, null))
    }

}
