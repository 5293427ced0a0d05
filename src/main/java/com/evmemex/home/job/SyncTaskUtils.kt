package com.evmemex.home.job

import com.evmemex.home.SyncTaskJobProvider

object SyncTaskUtils: SyncTaskJobProvider {
    /**
     * Each read returns a new job instance.
     */
    override val syncTaskJob get() = SyncTaskJob()
}
