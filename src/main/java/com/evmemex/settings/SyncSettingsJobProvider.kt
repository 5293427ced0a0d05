package com.evmemex.settings

import com.birbit.android.jobqueue.Job

interface SyncSettingsJobProvider {
    fun getSyncSettingsJob(): Job
}
