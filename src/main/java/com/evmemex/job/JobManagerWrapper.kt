/*
 * Wraps the job manager so callers can queue particular sync jobs and get back a Single of Unit.
 * Each call builds a new job and adds it with submitImmediately set.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.banking.SyncI2gMoneyContextJob
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.settings.job.SyncSettingsJob
import io.reactivex.Single

/**
 * The job manager defaults to the instance from the DI container.
 */
class JobManagerWrapper internal constructor(
        private val jobManager: JobManager = getDI().instance()) {

    fun syncSettings(): Single<Unit> =
            jobManager.fancyAddRxJobInBackground(SyncSettingsJob(), submitImmediately = true)
                    .onCompleteEmitSingle(Unit)

    /**
     * The background flag is passed through unchanged to the job.
     */
    fun syncI2gMoneyContext(background: Boolean): Single<Unit> =
        jobManager.fancyAddRxJobInBackground(SyncI2gMoneyContextJob(background), submitImmediately = true)
            .onCompleteEmitSingleUnit()

    private companion object
}
