/*
 * Runtime error for a failed job, with a message naming the job class and whether cancellation was
 * requested.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Job

class RxJobException(

    job: Job,
    byCancelRequest: Boolean,
    throwable: Throwable?

) : RuntimeException(
    "Error while executing Job '${job::class.java.simpleName}' - Cancelled manually? $byCancelRequest",
    throwable)
