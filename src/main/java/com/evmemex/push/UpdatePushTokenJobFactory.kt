/*
 * Creates a job that registers the push token, or unregisters it when the flag is true.
 */
package com.evmemex.push

import com.birbit.android.jobqueue.Job

interface UpdatePushTokenJobFactory {

    fun createUpdatePushTokenJob(unregister: Boolean): Job
}
