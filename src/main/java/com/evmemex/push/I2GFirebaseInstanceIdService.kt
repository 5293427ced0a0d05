/*
 * Handles push token refreshes by first letting the Leanplum listener process the new token,
 * logging and swallowing any exception it throws.
 */
package com.evmemex.push

import com.birbit.android.jobqueue.JobManager
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.leanplum.LeanplumPushFcmListenerService

import timber.log.Timber

class I2GFirebaseInstanceIdService : LeanplumPushFcmListenerService() {

    private val jobManager: JobManager by LazyInjector.instance()

    override fun onTokenRefresh() {
        try {
            super.onTokenRefresh()
        } catch (ex: Exception) {
            Timber.e(ex, "Leanplum listener exploded :/")
        }
        // This runs even if the parent call failed, so the token update is still queued.
        jobManager.addJobInBackground(UpdatePushTokenJob())
    }

}
