/*
 * Background job that deletes the media store cache directory, queued as a single instance under a
 * fixed id.
 */
package com.evmemex.attachment

import com.birbit.android.jobqueue.Params
import com.evmemex.job.BaseJob

import timber.log.Timber

class ClearMediaStoreCacheJob() : BaseJob(Params(Priority.BACKGROUND.ordinal).singleInstanceBy("ClearMediaStoreCacheJob")) {

    override fun onAdded() {}

    override fun onRunWithContext() {

        // A partial delete returns false; it is logged only, not retried.
        if (!MediaStoreHelper.cacheDir().deleteRecursively()) {
            Timber.e("Failed to clear media store cache")
        }
    }
}
