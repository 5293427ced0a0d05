/*
 * Kotlin extensions that expose queued jobs as RxJava Completables. Each job queued this way is
 * logged through Timber with its class name.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import io.reactivex.Completable
import timber.log.Timber

fun RxJobManagerCallback.asCompletable(job: Job): Completable = getOrCreateCompletable(job)

fun JobManager.addRxJobInBackground(job: Job): Completable {
    return RxJobManager.addJobInBackground(this, job).apply {
        Timber.d("addRxJobInBackground ${job::class.java.simpleName} observable $this")
    }
}
