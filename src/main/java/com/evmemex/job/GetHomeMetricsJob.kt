/*
 * Fetches home metrics for one currency code from the server and stores the returned homeMetrics
 * value in preferences under HOME_METRICS_CONTENT, waiting for the write to finish.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.evmemex.preference.I2GPreference

class GetHomeMetricsJob(
        private val companyCurrencyCode: String
) : BaseJob(Params(BaseJob.Priority.NORMAL.ordinal).requireNetwork()) {
    private val apiService: NappyService by LazyInjector.instance()
    private val preferenceDao: PreferenceDao by LazyInjector.instance()

    override fun onRunWithContext() {
        val response = apiService.getHomeMetrics(companyCurrencyCode).execute()
        response.throwIfError()
        // throwIfError runs first, so an error response never reaches the preference write; a
        // successful response with no body passes null to put.
        preferenceDao
                .put(
                        I2GPreference.HOME_METRICS_CONTENT,
                        response.body()?.homeMetrics
                )
                .sync()
    }

    override fun onAdded() {}
}
