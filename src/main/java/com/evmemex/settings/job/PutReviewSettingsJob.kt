/*
 * Sends the review on or off choice to the service as a PutReviewSettings request, once network is
 * available. No response body is read and nothing is stored locally.
 */
package com.evmemex.settings.job

import com.birbit.android.jobqueue.Params
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.response.PutReviewSettings
import com.evmemex.network.response.ReviewSettings
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * The toggle value is fixed when the job is built, so each change needs a new job.
 */
class PutReviewSettingsJob(private val reviewToggle: Boolean) :
    BaseJob(Params(Priority.UI.ordinal).requireNetwork()) {

    private val api: NappyService by LazyInjector.instance()

    /**
     * Sends the request and throws if the response status is not successful.
     */
    override fun onRunWithContext() {
        api.putReviewsSettings(PutReviewSettings(ReviewSettings(reviewToggle)))
            .execute()
            .throwIfError()
    }

    override fun onAdded() {
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }
}
