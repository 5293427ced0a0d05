/*
 * Renders a statement as a PDF through the rendering service and saves the returned bytes to a
 * file. A run loads the settings and the statement's client, builds a payload from them and the
 * statement response, and makes the call synchronously. It then streams the response body into the
 * file given by the statement. The three dependencies are injected lazily, on first use during the
 * run.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.di.LazyInjector
import com.evmemex.network.StatementPayload
import com.evmemex.network.request.StatementWrapper
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.getPdfFileName
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * The job is queued at UI priority and requires network.
 */
class GetStatementPdfJob(private val statementResponse: StatementsResponse) : BaseJob(Params(Priority.UI.ordinal)
    .requireNetwork()) {

    override fun onAdded() {
    }

    override fun onRunWithContext() {
        val settings: Settings =
            settingsDao.getSettings().sync().result
        // A missing client throws IllegalStateException, which ends the run before any network
        // request is made.
        val client: Client =
            clientDao.getByServerKey(statementResponse.statement.clientId).sync().result ?: throw IllegalStateException(
                "Client with id ${statementResponse.statement.clientId} not found")

        val nappyResponse: Response<ResponseBody> = nappyService.renderStatementPdf(
            StatementPayload(
                renderOptions = statementResponse.generateRenderingOptions(),
                statementWrapper = StatementWrapper(
                    statement = statementResponse.statement,
                    documentPresetSettings = settings.content.documentPresetSettings,
                    companyInfo = settings.content.companyInfo,
                    clientContent = client.content,
                    links = statementResponse.links
                )
            )
        ).execute()

        // Error responses are turned into exceptions here, before the body is read, so no file is
        // written for them.
        nappyResponse.throwIfError()
        val inputStream: InputStream = nappyResponse.bodyOrThrow().byteStream()
        val outputFile: File = statementResponse.statement.getPdfFileName()
        // The nested use blocks close both streams even if the copy fails. FileOutputStream opens
        // without append, so any existing file is overwritten.
        inputStream.use {
            FileOutputStream(outputFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    private val clientDao: ClientDao by LazyInjector.instance()
    private val settingsDao: SettingsDao by LazyInjector.instance()
    private val nappyService: NappyService by LazyInjector.instance()
}
