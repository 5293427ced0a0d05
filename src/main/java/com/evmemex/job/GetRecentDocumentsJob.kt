/*
 * Fetches the recent-documents response from the network service and caches it locally. The
 * invoice, estimate, purchase order and credit memo lists go to the document DAO, and the other
 * lists go to the client, product, expense and time DAOs. The whole response is also saved under a
 * preference key. Every write's result is joined with plus, and sync() is called once at the end.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.plus
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob.Priority
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.evmemex.preference.I2GPreference

/**
 * The job needs network and has a single-instance key, so the job queue does not keep duplicate
 * queued copies of it.
 */
class GetRecentDocumentsJob : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .singleInstanceBy("get_recent_documents_job")
) {

    private val service by providerDelegate<NappyService>()
    private val preferenceDao by providerDelegate<PreferenceDao>()
    private val documentDao by providerDelegate<DocumentDao>()
    private val clientDao by providerDelegate<ClientDao>()
    private val productDao by providerDelegate<ProductDao>()
    private val expenseDao by providerDelegate<ExpenseDao>()
    private val timeDao by providerDelegate<TimeDao>()

    override fun onAdded() {}

    override fun onRunWithContext() {
        // execute() blocks on the job thread. The error check and body read come before any DAO
        // write is built.
        val response = service.recentDocuments().execute()
        response.throwIfError()

        val recentDocumentsResponse = response.bodyOrThrow()

        // Lists use putIfNotDirty, but the preference put has no dirty check. Tracked times and
        // appointments both go to timeDao. sync() runs once, on the result of the whole chain.
        documentDao.putIfNotDirty(recentDocumentsResponse.invoices.results)
            .plus(documentDao.putIfNotDirty(recentDocumentsResponse.estimates.results))
            .plus(documentDao.putIfNotDirty(recentDocumentsResponse.purchaseOrders.results))
            .plus(documentDao.putIfNotDirty(recentDocumentsResponse.creditMemos.results))
            .plus(clientDao.putIfNotDirty(recentDocumentsResponse.clients.results))
            .plus(productDao.putIfNotDirty(recentDocumentsResponse.products.results))
            .plus(expenseDao.putIfNotDirty(recentDocumentsResponse.expenses.results))
            .plus(timeDao.putIfNotDirty(recentDocumentsResponse.trackedTimes.results))
            .plus(timeDao.putIfNotDirty(recentDocumentsResponse.appointments.results))
            .plus(preferenceDao.put(I2GPreference.RECENT_DOCUMENTS, recentDocumentsResponse))
            .sync()
    }
}
