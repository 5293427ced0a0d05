/*
 * Supplies an email composer with documents, settings-based email templates, subjects, PDF names
 * and render options, and sends the email. Rx sources from the DAOs are awaited inside suspend
 * functions. Settings are reread on each call, so results follow the latest stored values. The
 * class holds no mutable state, so its methods need no call order.
 */
package com.evmemex.clientcomms.composer

import com.evmemex.StringInfo
import com.evmemex.clientcomms.R
import com.evmemex.clientcomms.composer.network.EmailComposerService
import com.evmemex.clientcomms.composer.network.RenderPdfUrlResponse
import com.evmemex.clientcomms.extensions.generateRenderingOptions
import com.evmemex.clientcomms.extensions.docTypeAndNumberLabel
import com.evmemex.clientcomms.extensions.getEmailTemplateFor
import com.evmemex.clientcomms.extensions.getProposedPdfFileName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.document.email.SendDocumentAgen
import com.evmemex.document.email.SendDocumentWorkflow
import com.evmemex.job.SendInvoiceJob
import com.evmemex.network.RenderInvoicePayload
import com.evmemex.network.RenderOptions
import com.evmemex.network.RxNetwork
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

/**
 * Each dependency defaults to a getDI lookup. The default workflow receives the same network
 * instance as this class, because a default argument can use an earlier parameter.
 */
@Suppress("NestedBlockDepth")
class EmailComposerRepository(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val api: EmailComposerService = getDI().instance(),
    private val documentDao: DocumentDao = getDI().instance(),
    private val network: RxNetwork = getDI().instance(),
    private val sendWorkflow: SendDocumentWorkflow = SendDocumentAgen(getDI().instance(), network)
) {

    suspend fun getDocument(id: String): Document? {
        return documentDao.get(id).await()
    }

    /**
     * A null type returns null without reading settings.
     */
    suspend fun getEmailSettings(documentType: DocumentType?): CompanySettings.EmailTemplate? {
        return documentType?.let { getSettings().content.companySettings.emailDefaults.getEmailTemplateFor(it) }
    }

    suspend fun getRenderOptions(): RenderOptions {
        return generateRenderingOptions(getSettings(), false)
    }

    /**
     * When offline this returns null before any API call; failures also return null, so callers
     * cannot tell the two cases apart.
     */
    suspend fun getRenderedPdfUrl(options: RenderOptions, invoice: Invoice): RenderPdfUrlResponse? {
        return if (!network.isConnected()) {
            null
        } else try {
            api.getRenderedPdfUrl(
                RenderInvoicePayload(
                    renderOptions = options,
                    document = invoice
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into a null result by the
            // catch below.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null id or an unknown document gives an empty subject; the company name is read first,
     * even when the document is missing.
     */
    suspend fun getEmailSubject(id: String?) = id?.let {
        val companyName = getCompanyName()
        getDocument(it)?.let { doc ->
            val docTypeAndNumberLabel = doc.docTypeAndNumberLabel
            when {
                // A label of Invoice 12 with a blank company name gives the subject Invoice 12,
                // and a blank label gives a blank subject; otherwise both values fill the
                // composer_subject_from string.
                docTypeAndNumberLabel.isBlank() || companyName.isBlank() -> docTypeAndNumberLabel
                else -> StringInfo(
                    R.string.composer_subject_from,
                    docTypeAndNumberLabel,
                    companyName
                ).toString()
            }
        } ?: ""
    } ?: ""

    /**
     * Emails the document through the app's send workflow: true once its send job has run, false when the addresses are
     * refused, the device is offline or the job fails.
     */
    suspend fun sendDocument(id: String, type: DocumentType, params: SendInvoiceJob.EmailParams): Boolean =
        sendWorkflow.sendDocument(Observable.just(SendDocumentWorkflow.Params(id, type, params)))
            .filter { it !is SendDocumentWorkflow.Result.Submitted }
            .lastOrError().await() is SendDocumentWorkflow.Result.Success

    /**
     * Returns an empty string when the id is null or no document is found.
     */
    suspend fun getPdfName(id: String?) = id?.let {
        getDocument(it)?.getProposedPdfFileName()
    } ?: ""

    /** PRIVATE METHODS **/

    private suspend fun getSettings(): Settings = settingsDao.getSettings().await()

    /**
     * A null company name becomes empty, which the subject builder treats as blank.
     */
    private suspend fun getCompanyName(): String = getSettings().content.companyInfo.companyName.orEmpty()

    private companion object
}
