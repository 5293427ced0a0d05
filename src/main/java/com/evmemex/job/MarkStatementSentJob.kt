/*
 * Job that reports to the server that a client's statement was sent. It loads the client and the
 * stored settings, then combines them with the statement response it was created with into one
 * payload for the request. It needs network but is neither persisted nor grouped.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.di.LazyInjector
import com.evmemex.network.StatementPayload
import com.evmemex.network.request.StatementWrapper
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService

/**
 * Without persist(), the queue keeps this job and its statementsResponse only in memory.
 */
class MarkStatementSentJob(private val clientId: String, private val statementsResponse: StatementsResponse) : BaseJob(
    Params(Priority.NORMAL.ordinal)
        .requireNetwork()
) {

    private val apiService by LazyInjector.instance<NappyService>()

    private val settingsDao by LazyInjector.instance<SettingsDao>()
    private val clientDao by LazyInjector.instance<ClientDao>()

    override fun onAdded() {
    }

    override fun onRunWithContext() {


        val client = clientDao[clientId].sync().result

        // A client that no longer exists locally is silently skipped
        if (client != null) {
            // The request is addressed by the client's server id, so a client that has never
            // synced fails the job.
            val serverId = client.serverId ?: throw IllegalStateException("Client is not yet synced to server")

            val settings = settingsDao.getSettings().sync().result

            // The payload has two parts. Rendering options come from the response. The wrapper
            // holds the statement and links from the response, the document preset settings and
            // company info from settings, and the client's content.
            val response = apiService.markStatementSent(
                serverId,
                StatementPayload(
                    statementsResponse.generateRenderingOptions(),
                    StatementWrapper(
                        statement = statementsResponse.statement,
                        documentPresetSettings = settings.content.documentPresetSettings,
                        companyInfo = settings.content.companyInfo,
                        clientContent = client.content,
                        links = statementsResponse.links
                    )
                )
            ).execute()

            // Only an error status is checked here. The response body is ignored and nothing is
            // written locally.
            response.throwIfError()
        }
    }
}
