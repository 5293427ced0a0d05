/*
 * Renders a locally stored document to a PDF file through the rendering service. Settings and the
 * document come from local DAOs; a dirty document is first pushed by an edit job and a partial one
 * is completed by a get job, with a re-read after each. The render call matching the document type
 * then runs synchronously, and its body is streamed into the document's proposed PDF file.
 */
package com.evmemex.job

import com.birbit.android.jobqueue.Params
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.datastore.model.getProposedPdfFile
import com.evmemex.di.LazyInjector.instance
import com.evmemex.di.LazyInjector.instanceFromType
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.network.RenderCreditMemoPayload
import com.evmemex.network.RenderEstimatePayload
import com.evmemex.network.RenderInvoicePayload
import com.evmemex.network.RenderPurchaseOrderPayload
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import java.io.FileOutputStream
import okhttp3.ResponseBody
import retrofit2.Call

class GetDocumentPdfJob(
    private val documentId: String,
    private val documentType: DocumentType,
    runInBackground: Boolean = false
) : BaseJob(
    Params((if(runInBackground) BaseJob.Priority.BACKGROUND else BaseJob.Priority.UI).ordinal)
        .requireNetwork()
        .singleInstanceBy("document_email_intent_$documentId")
) {

    private val service: NappyService by instance()

    /**
     * The DAO is resolved from the type's daoClass, so this one job class serves each
     * DocumentType.
     */
    private val documentDao: GenericDocumentDao<*, *> by instanceFromType(documentType.daoClass)

    private val settingsDao: SettingsDao by instance()

    /**
     * Throws IllegalStateException for an unknown id, failing the job rather than rendering
     * nothing.
     */
    private fun fetchDocumentFromDB(): Document =
        documentDao[documentId].sync().result
            ?: error("Document $documentId does not exist")

    override fun onAdded() { }

    override fun onRunWithContext() {
        val settings: Settings = settingsDao.getSettings().sync().result
        var document: Document = fetchDocumentFromDB()
        // Local edits are pushed first so the rendered PDF reflects them
        if (document.isDirty()) {
            // The other job's body runs inline on this thread, so the re-read below sees its
            // result.
            EditDocumentJob(documentType, documentId).onRunWithContext()
            document = fetchDocumentFromDB()
        }
        // A partial document is completed from the server before rendering
        if (document.isPartial) {
            documentType.createGetJob(documentId).onRunWithContext()
            document = fetchDocumentFromDB()
        }
        val options = generateRenderingOptions(settings, false)
        // Each cast assumes the DAO chosen by documentType returns that concrete class; a mismatch
        // throws ClassCastException.
        val call: Call<ResponseBody> = when (documentType) {
            DocumentType.INVOICE -> service.renderInvoicePdf(RenderInvoicePayload(options, (document as Invoice)))
            DocumentType.ESTIMATE -> service.renderEstimatePdf(RenderEstimatePayload(options, (document as Estimate)))
            DocumentType.PURCHASE_ORDER -> service.renderPurchaseOrderPdf(RenderPurchaseOrderPayload(options, (document as PurchaseOrder)))
            DocumentType.CREDIT_MEMO -> service.renderCreditMemoPdf(RenderCreditMemoPayload(options, (document as CreditMemo)))
        }
        val response = call.execute()
        // The response is checked before the PDF file is opened for writing.
        response.throwIfError()

        val pdf = document.getProposedPdfFile()
        val inputStream = response.bodyOrThrow().byteStream()
        // Both streams close even if copying throws; any earlier file content is replaced.
        inputStream.use {
            FileOutputStream(pdf).use { outputStream -> inputStream.copyTo(outputStream) }
        }

        if (!pdf.exists()) {
            error("PDF stream reading failed!")
        }
    }
}
