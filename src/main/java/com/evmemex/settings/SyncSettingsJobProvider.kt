/*
 * Declares a single property that supplies the job-queue Job used to sync settings.
 */
package com.evmemex.settings

import com.birbit.android.jobqueue.Job

interface SyncSettingsJobProvider {
    val syncSettingsJob: Job
}
