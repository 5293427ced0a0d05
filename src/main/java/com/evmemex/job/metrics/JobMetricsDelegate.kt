/*
 * Contract for a metrics sink: a per-job filter and a state logger.
 */
package com.evmemex.job.metrics

import com.birbit.android.jobqueue.Job

interface JobMetricsDelegate {
  fun shouldLogForJob(job: Job): Boolean
  fun log(jobState: JobManagerMetricsCallback.JobState, currentRunCount: Int = 0)
}
