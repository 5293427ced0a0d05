/*
 * Replaces the locally stored unmatched transactions with the list the server returns. A missing
 * list becomes empty, so the local store ends up cleared. The clear and insert are combined,
 * synced together, and their outcome is only logged.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.plus
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import timber.log.Timber
import java.util.UUID

/**
 * Random per process but shared by every instance, so all jobs created during one app run use the
 * same single-instance key.
 */
private val JOB_ID = UUID.randomUUID().toString()

class FetchUnmatchedTransactionsJob : BaseJob(
    Params(BaseJob.Priority.NORMAL.ordinal).singleInstanceBy(JOB_ID)
) {
    override fun onAdded() {}

    private val api: NappyService by LazyInjector.instance()

    private val dao: UnmatchedTransactionDao by LazyInjector.instance()

    override fun onRunWithContext() {
        val unmatchedTransactions = api.getUnmatchedTransaction().execute()
            .bodyOrThrow()?.unmatchedTransactions
            ?: listOf()

        Timber.d("Inserting ${unmatchedTransactions.size} unmatched transactions")
        val clear = dao.clear()
        val insert = dao.put(unmatchedTransactions)
        // Both the clear and the put are built first and then joined, so a single sync call runs
        // them together.
        val success = (clear + insert).sync().valid()
        Timber.d("Inserting unmatched transactions success: $success")
    }
}
