package com.evmemex.payments.i2gmoney.instantpayout

import com.birbit.android.jobqueue.Params
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.network.I2gMoneyService

// Tells the server that instant payout onboarding has been completed
class CompleteInstantPayoutOnboardingJob : BaseJob(
    Params(BaseJob.Priority.BACKGROUND.ordinal).requireNetwork()) {

    /**
     * Touches di before the provider-backed api property is used.
     */
    init {
        di
    }

    private val api: I2gMoneyService by providerDelegate()

    /**
     * Nothing needs to happen when the job is queued.
     */
    override fun onAdded() {
    }

    override fun onRunWithContext() {
        // Runs the call synchronously; an error response fails the run.
        api.completeInstantPayoutOnboarding().execute().throwIfError()
    }
}
