/*
 * Requests the reports dashboard with the caller's query map and saves the response's dashboard
 * field under a preference key, calling sync() on that write.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob.Priority
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.evmemex.preference.I2GPreference

/**
 * No single-instance key is set, so jobs with different query maps can be queued together.
 */
class GetReportsDashboardJob(
    private val queries: Map<String, String>
) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
) {

    private val apiService by LazyInjector.instance<NappyService>()
    private val preferenceDao by LazyInjector.instance<PreferenceDao>()

    override fun onAdded() {}

    override fun onRunWithContext() {
        val response = apiService.reportsDashboard(queries).execute()
        response.throwIfError()

        // If body() is null, null is passed to put as the dashboard content.
        preferenceDao.put(I2GPreference.REPORTS_DASHBOARD_CONTENT, response.body()?.dashboard)
            .sync()
    }
}
