/*
 * Turns job-queue lifecycle callbacks into metric log calls on each delegate that accepts the job.
 * Added and run events log directly. After a run, the result code picks DONE or CANCELLED. onDone
 * and onJobCancelled do nothing, so cancellations reach delegates only through the after-run
 * result codes.
 */
package com.evmemex.job.metrics

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallback
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter

class JobManagerMetricsCallback(private val delegates: List<JobMetricsDelegate>) : JobManagerCallbackAdapter() {

  enum class JobState { ADDED, RUNNING, DONE, CANCELLED }

  /**
   * Every delegate's shouldLogForJob is asked again on each callback, so one delegate can skip a
   * job that another logs.
   */
  private fun filteredForEach(delegates: List<JobMetricsDelegate>, job: Job, block: (JobMetricsDelegate) -> Unit) = delegates
      .filter { it.shouldLogForJob(job) }
      .forEach(block)

  override fun onJobAdded(job: Job) = filteredForEach(delegates, job) { delegate ->
    delegate.log(JobState.ADDED)
  }

  /**
   * Only this event passes a real run count; the other states use the default of 0.
   */
  override fun onJobRun(job: Job, resultCode: Int) = filteredForEach(delegates, job) { delegate ->
    delegate.log(JobState.RUNNING, job.currentRunCount)
  }

  override fun onAfterJobRun(job: Job, resultCode: Int) {
    // Any code not matched below, for example 4, produces no log at all.
    when (resultCode) {
      // successful run
      1 -> {
        filteredForEach(delegates, job) { delegate ->
          delegate.log(JobState.DONE)
        }
      }
      // these result codes are logged as cancelled
      2, 3, 5, JobManagerCallback.RESULT_CANCEL_SINGLE_INSTANCE_WHILE_RUNNING -> {
        filteredForEach(delegates, job) { delegate ->
          delegate.log(JobState.CANCELLED)
        }
      }
    }
  }

  override fun onDone(job: Job) = Unit

  override fun onJobCancelled(job: Job, byCancelRequest: Boolean, throwable: Throwable?) = Unit
}
