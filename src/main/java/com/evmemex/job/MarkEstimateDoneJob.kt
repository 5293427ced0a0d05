/*
 * Job that tells the server an estimate was approved or declined and saves the server's returned
 * estimate locally. It needs network, is persisted, and is grouped by the estimate's local id, so
 * the job queue runs jobs for the same estimate one at a time.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class MarkEstimateDoneJob(private val localId: String, private val newStatus: Estimate.Status) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
        .persist()
        .groupBy(JobGroup.Entity(localId).toString())
) {

    private val apiService by LazyInjector.instance<NappyService>()
    private val estimateDao by LazyInjector.instance<EstimateDao>()

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        val estimate = estimateDao[localId].sync().result

        // An estimate that no longer exists locally is silently skipped
        if (estimate != null) {
            // The request is addressed by server id, so an estimate that has never synced fails
            // the job here.
            val serverId = estimate.serverId ?: throw IllegalStateException("Estimate is not yet synced to server")

            // Only APPROVED and DECLINED map to requests; any other status throws before a network
            // call is made.
            val call = when (newStatus) {
                Estimate.Status.APPROVED -> apiService.markEstimateAsApproved(serverId)
                Estimate.Status.DECLINED -> apiService.markEstimateAsDeclined(serverId)
                else -> throw IllegalArgumentException("Cannot set estimate status to ${newStatus.identifier}")
            }
            val response = call.execute()

            // An error response throws before the body is read, leaving the local estimate
            // untouched.
            response.throwIfError()

            val entity = response.bodyOrThrow().entity

            // The write runs synchronously, so the job finishes only once the store call returns.
            estimateDao.putIfNotDirty(entity)
                .sync()
        }
    }
}
