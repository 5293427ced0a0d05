/*
 * Downloads payments revenue from the backend and stores it locally, replacing the previous data
 * and recording when it was fetched.
 */
package com.evmemex.home.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.PaymentsRevenueDao
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.BaseJob.Priority
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * Requires network, so the job queue holds this job until a connection is available.
 */
class SyncPaymentRevenueJob : BaseJob(
    Params(
        Priority.UI.ordinal
    ).requireNetwork()
) {

    private val api: NappyService by getDI().providerDelegate()

    private val paymentsRevenueDao: PaymentsRevenueDao by getDI().providerDelegate()

    override fun onAdded() = Unit

    override fun onRunWithContext() {
        val apiCall = api.getPaymentsRevenue().execute()
        apiCall.throwIfError()
        val result = apiCall.bodyOrThrow()

        // The stamp is the device clock at save time, not a server time.
        paymentsRevenueDao.replaceWithTimeStamp(
            result.paymentsRevenue,
            System.currentTimeMillis()
        ).sync()
    }
}
