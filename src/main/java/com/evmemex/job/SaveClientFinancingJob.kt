/*
 * Sends the user's client financing choice to the server and copies the settings the server
 * returns into the local settings store. The response is checked before its body is read, so local
 * settings change only after the call returns updated settings.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.LazyInjector
import com.evmemex.network.ClientFinancingPayload
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

class SaveClientFinancingJob(
        private val enabledByUser: Boolean
) : BaseJob(Params(Priority.UI.ordinal)) {

    public override fun onAdded() {}

    private val nappyService: NappyService by LazyInjector.instance<NappyService>()
    private val settingsDao: SettingsDao by LazyInjector.instance<SettingsDao>()

    override fun onRunWithContext() {

        val payload = ClientFinancingPayload(
            ClientFinancingPayload.RocketLoans(enabledByUser)
        )

        // execute() runs the call synchronously on the job's thread.
        val saveResponse = nappyService.saveClientFinancing(payload).execute()

        saveResponse.throwIfError()
        val updatedSettings = saveResponse.bodyOrThrow().updatedSettings

        // Both values come from the server response, not from enabledByUser, so local state
        // mirrors what the server stored.
        val clientFinancing = updatedSettings.content.companySettings.payments.clientFinancing
        val clientFinancingEnabled = updatedSettings.content.documentPresetSettings.clientFinancingEnabled

        settingsDao
            .mutate {
                // Copy the server's client financing settings onto the local mutable settings
                clientFinancing.classInfo.clone(clientFinancing, content.companySettings.payments.clientFinancing, true)
                content.documentPresetSettings.clientFinancingEnabled = clientFinancingEnabled
            }
            .sync()
    }
}
