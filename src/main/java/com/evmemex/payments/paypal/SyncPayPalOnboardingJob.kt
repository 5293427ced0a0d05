/*
 * Background job that fetches PayPal onboarding data and writes its payments section into the
 * stored settings.
 */
package com.evmemex.payments.paypal

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.BaseJob.Priority
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.paypal.datasource.PayPalRemoteSource

/**
 * Runs only with network, since its work is a remote call.
 */
class SyncPayPalOnboardingJob : BaseJob(Params(Priority.NORMAL.ordinal).requireNetwork()) {
    private val settingsDao: SettingsDao by getDI().providerDelegate()
    private val apiManager by lazy { PayPalRemoteSource() }

    override fun onAdded() {
        // Intentionally left empty.
    }

    override fun onRunWithContext() {
        val apiCall = apiManager.getPayPalEcOnboarding()
            .blockingGet()
        // An error response throws here, before any settings change; a null payments field leaves
        // settings untouched.
        apiCall.throwIfError()
        apiCall.bodyOrThrow()
            .payments
            ?.let { payments -> settingsDao.updatePayments(payments).asyncSubscribe() }
    }

}
