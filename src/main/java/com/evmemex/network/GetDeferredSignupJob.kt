/*
 * Fetches deferred sign-up data for an install referrer as a background queue job and stores the
 * result in global preferences. onRun makes a blocking call, checks the response for errors, takes
 * its body and writes it under GlobalPref.DeferredSignUp.
 */
package com.evmemex.network

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.di.LazyInjector
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.job.BaseJob
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.io.IOException

/**
 * The fixed singleInstanceBy id keeps the queue from holding two of these jobs at once.
 */
class GetDeferredSignupJob(private val installReferrer: String) :
    Job(Params(BaseJob.Priority.UI.ordinal).singleInstanceBy("GetDeferredSignupJob")) {

    private val api by LazyInjector.instance<NappyService>()
    private val globalPrefs by LazyInjector.instance<GlobalPreferences>()

    override fun onAdded() {
        // Not needed
    }

    @Throws(IOException::class)
    override fun onRun() {
        // Runs synchronously; if throwIfError or bodyOrThrow throws, nothing is stored.
        api.getDeferredSignUp(installReferrer).execute()
            .also { it.throwIfError() }
            .bodyOrThrow()
            .also { up ->
                globalPrefs.put(GlobalPref.DeferredSignUp, up)
                    .subscribe()
            }
    }

    /**
     * Any failure cancels the job rather than retrying.
     */
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int,
            maxRunCount: Int): RetryConstraint = RetryConstraint.CANCEL

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // Not needed
    }
}
