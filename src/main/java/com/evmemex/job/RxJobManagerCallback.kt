package com.evmemex.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallback
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import timber.log.Timber

/**
 * Singleton that observes events from the JobManager, building a cache of RxJava primitives
 */
object RxJobManagerCallback : JobManagerCallback {
  /**
   * Both caches are keyed by job id. An entry stays until its Completable is disposed, or until
   * the job is done while its Subject has no observers.
   */
  private val subjectCache = HashMap<String, CompletableSubject>()
  private val completableCache = HashMap<String, Completable>()

  // For internal use - returns null if no Subject is cached for the job.
  private fun getSubject(job: Job): CompletableSubject? {
    synchronized(this) {
      return subjectCache[job.id]
    }
  }

  // This is how external clients will obtain a Subject
  fun getOrCreateSubject(job: Job): CompletableSubject {
    synchronized(this) {
      return subjectCache.getOrPut(job.id) {
        Timber.d("Adding subject for job [${job.javaClass.simpleName}]")
        CompletableSubject.create()
      }
    }
  }

  // This is how external clients will obtain a Completable. Disposing it removes the cached
  // Subject and Completable for the job.
  fun getOrCreateCompletable(job: Job): Completable {
    synchronized(this) {
      return completableCache.getOrPut(job.id) {
        Timber.d("Adding Observable for job [${job.javaClass.simpleName}]")
        // With no Subject cached yet, the Completable completes at once instead of following the
        // job, so getOrCreateSubject has to be called first.
        subjectCache.getOrElse(job.id) {
          Timber.d("No subject found for job [${job.javaClass.simpleName}], creating an empty Observable...")
          Completable.complete()
        }.hide().doOnDispose {
          Timber.d("Removing subject for job [${job.javaClass.simpleName}] - doOnUnsubscribe()")
          cleanup(job.id)
        }
      }
    }
  }

  // Clean up the unsubscribed subject we've stored
  private fun cleanup(jobId: String) {
    synchronized(this) {
      // Remove from the Map of Subjects we keep track of
      subjectCache.remove(jobId)
      // Remove from the Map of Completables we keep track of
      completableCache.remove(jobId)
    }
  }

  override fun onDone(job: Job) {
    // A job that finishes with nobody listening is dropped from both caches. With observers
    // attached, the entries stay until those observers dispose. onDone comes before
    // onAfterJobRun, so a Subject still waiting for its success stays for it too.
    val keep = getSubject(job)?.run { hasObservers() || !hasComplete() && !hasThrowable() } ?: false
    if (!keep) {
      Timber.d("Removing subject for job [${job.javaClass.simpleName}] - no observers attached")
      cleanup(job.id)
    }
  }

  override fun onAfterJobRun(job: Job, resultCode: Int) {
    Timber.d("onAfterJobRun() for job [${job.javaClass.simpleName}]")
    if (resultCode == JobManagerCallback.RESULT_SUCCEED) {
      Timber.d("onCompleted() for job [${job.javaClass.simpleName}]")
      // Only success completes the Subject. Any other result code leaves it untouched here.
      getOrCreateSubject(job).onComplete()
    }
  }

  override fun onJobCancelled(job: Job, byCancelRequest: Boolean, throwable: Throwable?) {
    Timber.d("onJobCancelled() for job [${job.javaClass.simpleName}]")
    // A Subject is created if none exists, so a later subscriber still receives the cancellation
    // error.
    getOrCreateSubject(job).onError(RxJobException(job, byCancelRequest, throwable))
  }

  override fun onJobAdded(job: Job) {
  }

  override fun onJobRun(job: Job, resultCode: Int) {

  }
}
