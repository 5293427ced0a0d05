package com.evmemex.settings.job

import com.birbit.android.jobqueue.Params
import com.evmemex.Serializer
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountName
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseJob
import com.evmemex.job.JobGroup
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.errorException
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import timber.log.Timber

/**
 * Jobs in the Settings group run one at a time, so two syncs never push or replace settings
 * together.
 */
class SyncSettingsJob : BaseJob(
    Params(Priority.UI.ordinal)
        .requireNetwork()
        .groupBy(JobGroup.Settings.toString())
) {
    private val settingsDao: SettingsDao by di.providerDelegate()
    private val api: NappyService by di.providerDelegate()
    private val serializer: Serializer by di.providerDelegate()

    override fun onRunWithContext() {
        val hasSettings = settingsDao.hasSettings().sync().result

        // With no local settings, or clean ones, the server copy is always fetched.
        var needUpdateLast = !hasSettings

        if (hasSettings) {
            val localSettings = settingsDao.getSettings().sync().result
            // The cleanup runs only for dirty settings, before they are sent.
            fixCorruptedSettings(localSettings.isDirty())
            needUpdateLast = !localSettings.isDirty()

            if (localSettings.isDirty()) {
                // What is sent, to tell afterwards whether the settings were edited while the push ran.
                val sent = serializer.serialize(localSettings)
                val response = api.editSettings(localSettings).execute()

                // A 400 discards local changes and forces a reload. Any other error throws below
                // and leaves the settings dirty.
                if (response.code() == 400) {
                    // The server rejected the local settings: drop the local changes and reload from the server
                    Timber.e(LocalSettingsCorruptedException(response.errorException()))

                    settingsDao.markNotDirty(localSettings).sync()
                    needUpdateLast = true
                } else {
                    response.throwIfError()

                    // A successful push clears the dirty flag and stores the server's result, so
                    // no separate fetch follows. Settings edited while it ran stay dirty, with that
                    // edit, for the next sync.
                    settingsDao.markNotDirtyIf { serializer.serialize(it) == sent }
                        .combineWith(settingsDao.replaceIfNotDirty(response.bodyOrThrow().updatedSettings))
                        .sync()
                }
            }
        }

        if (needUpdateLast) {
            api.settings().execute().throwIfError().bodyOrThrow().settings
                .let { settingsDao.replaceIfNotDirty(it) }
                .sync()
        }

        // The account name is refreshed from the stored settings whichever path ran.
        settingsDao.getSettings().sync().result.let {
            contextScope.account.accountName = it.content.companyInfo.companyName.orEmpty()
            AccountManagerHelper.notifyChanges()
        }
    }

    private fun fixCorruptedSettings(wasDirty: Boolean) {
        if (wasDirty) {
            try {
                // Removes custom fields that have an empty key
                settingsDao.mutate {
                    content.documentPresetSettings.customFields = content.documentPresetSettings.customFields.filterNot {
                        it.key.isEmpty()
                    }
                }.sync()
            } catch (e: Exception) {
                Timber.e(e, "Unable to fix corrupted settings")
            }
        }
    }

    override fun onAdded() {
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    class LocalSettingsCorruptedException(cause: Throwable?) :
        IllegalStateException("Settings are corrupted, force overwrite from server", cause)

}
