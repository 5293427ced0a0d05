/*
 * Returns a new SyncSettingsJob each time syncSettingsJob is read.
 */
package com.evmemex.settings.job

import com.evmemex.settings.SyncSettingsJobProvider

object SyncSettingsUtils: SyncSettingsJobProvider {

    override val syncSettingsJob: SyncSettingsJob
        get() = SyncSettingsJob()
}
