/*
 * Wraps adding a job in a Completable that completes when the job succeeds and errors with
 * RxJobException when it is cancelled. A per-call callback, filtered by job id, drives the subject
 * and unregisters itself after either event; the job is queued at once or on subscription.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.callback.JobManagerCallback
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import timber.log.Timber

fun JobManager.fancyAddRxJobInBackground(
  job: Job,
  submitImmediately: Boolean = false,
  runOnMainThread: Boolean = true
): Completable {

  // d() returns Unit, so run here only logs the job first; the block's value becomes the returned
  // Completable.
  val completable = Timber.tag("fancyAddRxJobInBackground").d(job.debugString).run {

    CompletableSubject.create().let { completableSubject ->
      val callback = object : JobManagerCallbackAdapter() {
        override fun onAfterJobRun(job: Job, resultCode: Int) {
          runOnSameJob(job) {
            Timber.tag("fancyAddRxJobInBackground").d("onAfterJobRun ${job.debugString} $resultCode")
            // Any other result code leaves the callback registered, so a later run of the same job
            // can still finish the subject.
            if (resultCode == JobManagerCallback.RESULT_SUCCEED) {
              completableSubject.onComplete()
              removeCallback(this)
            }
          }
        }

        override fun onJobCancelled(job: Job, byCancelRequest: Boolean, throwable: Throwable?) {
          runOnSameJob(job) {
            Timber.tag("fancyAddRxJobInBackground").d(
                throwable,
                "onJobCancelled ${job.debugString} (byCancelRequest = $byCancelRequest)"
            )
            completableSubject.onError(RxJobException(job, byCancelRequest, throwable))
            removeCallback(this)
          }
        }

        // Compares against the id of the job passed to the extension, since the manager reports
        // every job to this callback.
        private fun runOnSameJob(currentJob: Job, block: () -> Unit) {
          if (currentJob.id == job.id) block()
        }
      }
      addCallback(callback)
      val observable = if (runOnMainThread) completableSubject.hide().observeOn(AndroidSchedulers.mainThread()) else completableSubject.hide()
      if (submitImmediately) {
        addJobInBackground(job)
        observable
      } else {
        observable.doOnSubscribe {
          addJobInBackground(job)
        }
      }
    }
  }
  return completable
}

val Job.debugString: String
  get() = javaClass.simpleName + ":" + id
