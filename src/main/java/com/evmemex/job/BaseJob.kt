/*
 * Base for queued jobs: it runs each job's work under a DI scope taken from the session's account
 * holder and under the Datastore lock, and it decides whether a failed run retries or cancels.
 * onRun wraps onRunWithContext, so subclasses implement only that method. Timeouts,
 * JobRetryException and re-runnable ResponseExceptions retry with exponential backoff up to the
 * limit of 5; every other throwable cancels and is logged.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.evmemex.Session
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.Datastore
import com.evmemex.datastore.ModelEntityGsonTypeAdapterFactory
import com.evmemex.di.DIContextScope
import com.evmemex.di.InjectorContextScopeProvider
import com.evmemex.di.instance
import com.evmemex.network.response.ResponseException
import java.net.SocketTimeoutException
import timber.log.Timber

abstract class BaseJob(params: Params) : Job(params), InjectorContextScopeProvider {
    /**
     * The initializer runs when the job object is built, so the scope is the session's at
     * construction.
     */
    override val contextScope: AccountHolder = Session.contextScope

    companion object {}

    enum class Priority { BACKGROUND, NORMAL, UI }

    abstract fun onRunWithContext()

    private val modelInstanceProvider: ModelEntityGsonTypeAdapterFactory.ModelInstanceProvider by instance()

    override fun onRun() {
        DIContextScope.withScopeFrom(this) {
            Datastore.withLock {
                // The prerequisite is checked inside the lock; if it returns false, the run ends
                // without work and counts as done.
                if (this is JobWithPrerequisite) {
                    if (hasPrerequisite()) {
                        onRunWithContext()
                    }
                } else {
                    onRunWithContext()
                }
            }
        }
    }

    override fun getRetryLimit(): Int {
        return 5
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        @Suppress("FoldInitializerAndIfToElvis") val retryConstraint: RetryConstraint

        // A ResponseException carries its own verdict through canReRun; a false value cancels even
        // for errors that might pass later.
        if (throwable is ResponseException) {
            retryConstraint = if (throwable.canReRun) {
                // Backoff starts at 1000 ms and grows with runCount.
                RetryConstraint.createExponentialBackoff(runCount, 1000)
            } else {
                RetryConstraint.CANCEL
            }
        } else if (throwable is SocketTimeoutException || throwable is JobRetryException) {
            retryConstraint = RetryConstraint.createExponentialBackoff(runCount, 1000)
        } else {
            retryConstraint = RetryConstraint.CANCEL
        }

        return retryConstraint
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        // Cancellation only logs; nothing is rolled back or re-queued here.
        Timber.e(throwable, "Job failed :/")
    }
}
