/*
 * Queues a job, creates its subject in RxJobManagerCallback, then returns that callback's
 * Completable for the same job.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import io.reactivex.Completable

object RxJobManager {
    fun addJobInBackground(jobManager: JobManager, job: Job): Completable {
        jobManager.addJobInBackground(job)
        RxJobManagerCallback.getOrCreateSubject(job)
        return RxJobManagerCallback.asCompletable(job)
    }
}
