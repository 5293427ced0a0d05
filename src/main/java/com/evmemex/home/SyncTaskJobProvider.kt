/*
 * Gives implementers one property that supplies a job-queue Job.
 */
package com.evmemex.home

import com.birbit.android.jobqueue.Job

interface SyncTaskJobProvider {

    val syncTaskJob: Job
}
