/*
 * Fetches the I2G Money context from the backend and stores it locally, as a queued job that needs
 * network access. The feature checks run first, and if neither feature allows READ the job ends
 * without a network call.
 */
package com.evmemex.payments.i2gmoney.banking

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.payments.i2gmoney.network.I2gMoneyService

/**
 * A true background flag queues the job at BACKGROUND priority, and false queues it at UI
 * priority, using the enum ordinal.
 */
class SyncI2gMoneyContextJob(background: Boolean) : BaseJob(Params(
    (if (background) BaseJob.Priority.BACKGROUND else BaseJob.Priority.UI).ordinal
).requireNetwork()) {

    private val i2gMoneyContextDao: I2gMoneyContextDao by di.providerDelegate()
    private val api: I2gMoneyService by di.providerDelegate()
    private val featureDao: FeatureDao by di.providerDelegate()

    override fun onAdded() {}

    override fun onRunWithContext() {
        // The CCP feature is only queried when I2G Money is not allowed
        if (featureDao.isFeatureAllowed(
                Feature.Name.I2G_MONEY,
                Feature.Toggle.READ,
                false
            ).sync().result ||
            featureDao.isFeatureAllowed(
                Feature.Name.I2G_CCP,
                Feature.Toggle.READ,
                false
            ).sync().result
        ) {
            val response = api.callI2gMoneyContext().execute()
            // Throws on an error response, so the stored context is replaced only after a
            // successful call.
            response.throwIfError()
            val body = response.bodyOrThrow()
            // Waits for the replace to finish before the job returns.
            i2gMoneyContextDao.replaceWithResponse(body).sync()
        }
    }

}
