/*
 * Fetches expense categories from the network service and stores them as one CategoryExpense
 * through the DAO's replace call. The job is queued at UI priority and requires network; adding it
 * does nothing, and all work happens when it runs.
 */
package com.evmemex.expenses.category

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.CategoryExpense
import com.evmemex.datastore.model.CategoryExpenseDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class GetCategoriesExpenseJob : BaseJob(Params(BaseJob.Priority.UI.ordinal).requireNetwork()) {

    val dao: CategoryExpenseDao by LazyInjector.instance()
    val apiService: NappyService by LazyInjector.instance()

    override fun onAdded() = Unit

    override fun onRunWithContext() {
        val response = apiService.categoryExpenses().execute()
        response.throwIfError()
        dao.replace(
            CategoryExpense.newInstance {
                // Converting the list to a set drops duplicate categories.
                categories = response.bodyOrThrow().categoriesExpense.toMutableSet()
            }
        ).sync()
    }

}
