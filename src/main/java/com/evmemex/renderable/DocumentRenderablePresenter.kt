/*
 * Supplies the document-specific behaviour a renderable screen needs for one stored document:
 * fetching its PDF, mapping it to a local file, building an email intent with attachments,
 * reporting print or send back to the server, and reacting to a missing signed PDF. Each stream
 * method takes a Unit trigger stream and starts fresh work per trigger. Every reading step is
 * looked up by the same documentType and documentId pair given at construction. DAOs, API and
 * tracking come from the DI container through property delegates, while the attachment agent is
 * built directly at construction.
 */
package com.evmemex.renderable

import android.content.Intent
import com.birbit.android.jobqueue.JobManager
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.attachment.RetrieveFileAttachmentAgent
import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.getIntentForEmail
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.datastore.model.getProposedPdfFile
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.response.ResponseException
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.rx.Quad
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.filterFirst
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.toTriple
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * VM must be a loading, error and renderable view model at once. documentType picks both the DAO
 * class and the loading message.
 */
class DocumentRenderablePresenter<VM>(
    private val documentType: DocumentType,
    private val documentId: String
) : RenderablePresenter<VM, Unit, Unit>
where VM : LoadingViewModel, VM : ErrorViewModel, VM : RenderableViewModel {
    private val apiManager: ApiManager by getDI().providerDelegate()
    private val settingsDao: SettingsDao by getDI().providerDelegate()
    /**
     * The DAO class comes from documentType.kDaoClass, so its generic types stay wildcarded. Only
     * get(documentId) is used on it here.
     */
    private val documentDao: GenericDocumentDao<*, *> by getDI().providerDelegateFromType(documentType.kDaoClass)
    private val featureDao: FeatureDao by getDI().providerDelegate()
    private val tracking: Tracking by getDI().providerDelegate()
    /**
     * Unlike the delegated fields above, this agent is created eagerly from instances fetched
     * directly from DI.
     */
    private val retrieveFileAttachmentWorkflow: RetrieveFileAttachmentAgent = RetrieveFileAttachmentAgent(
        getDI().instanceFromType(DocumentContentAttachmentDao::class, null),
        getDI().instanceFromType(JobManager::class, null),
        getDI().instanceFromType(RxSchedulers::class, null)
    )

    /**
     * switchMap drops an in-flight download when a new trigger arrives, so only the latest
     * request's result is emitted.
     */
    override fun bindPdfDownload(source: Observable<Unit>): Observable<Unit> =
        source.switchMap {
            apiManager.getDocumentPdf(documentId, documentType)
        }

    override fun toFile(source: Observable<Unit>, viewModel: VM): Observable<File> =
        source
            .switchMap {
                // The path is derived from the stored document record, not from a download.
                // Nothing here checks that the file exists.
                documentDao.get(documentId).async().takeResults().filterFirst()
            }
            .map {
                it.getProposedPdfFile()
            }


    override fun toEmailIntent(source: Observable<Unit>, viewModel: VM): Observable<Intent> =
        source
            .switchMapSingle {
                // The zip emits only after all three reads finish. The document result is forced
                // non-null, so a missing document fails the stream.
                Single.zip(
                    documentDao.get(documentId).async().takeSingleResult().map { it!! },
                    settingsDao.getSettings().async().takeSingleResult(),
                    featureDao.getByFeatureSet(FeatureSet.EMAIL).async().takeSingleResult(),
                    toTriple()
                )
            }
            .flatMapSingle { (doc, settings, emailFeature) ->
                val fileNames = doc.content.fileAttachments.map { it._id }
                // Each attachment id from the document content is resolved to a file. The files
                // are summed by length below and passed into the intent.
                retrieveFileAttachmentWorkflow.execute(fileNames).map {
                    Quad(doc, settings, emailFeature, it)
                }
            }.doOnNext { (doc, _, _, attachments) ->
                val docSize = doc.getProposedPdfFile().length()
                val attachmentSizes = attachments.map { it.length() }.sum()
                // 20,971,520 bytes. For example, a 15 MB PDF plus two 3 MB attachments totals 21
                // MB, which exceeds the limit and is tracked.
                val maxAttachmentSize = 1024 * 1024 * 20  // 20 MB
                val totalSize = docSize + attachmentSizes
                // Exceeding the limit only records a tracking event. The intent is still built and
                // emitted afterwards.
                if (totalSize > maxAttachmentSize) {
                    tracking.track(
                        TrackingEvent.eventFor(
                            TrackingObject.EmailSender(),
                            action = TrackingAction.Error()
                        ) {
                            it["reason"] = "total_size_exceeded"
                            it["size"] = totalSize
                        }
                    )
                }
            }.map { (doc, settings, emailFeature, attachments) ->
                doc.getIntentForEmail(settings, emailFeature, attachments)
            }

    /**
     * The printed file is ignored; the server is only told this document was printed.
     */
    override val postPrintAction: (File, ErrorViewModel) -> Unit =
        { _, errorViewModel ->
            apiManager.markDocumentPrint(documentType, documentId).onErrorComplete(errorViewModel.errorUi)
        }

    /**
     * The email payload is ignored, and the document is marked as sent on the server.
     */
    override val postEmailAction: (Any, ErrorViewModel) -> Unit =
        { _, errorViewModel ->
            apiManager.markDocumentSent(documentType, documentId).onErrorComplete(errorViewModel.errorUi)
        }

    /**
     * Checks error.cause, not error itself. Only a ResponseException with HTTP 404 and error code
     * 6000 navigates to the not-found canvas; any other error is left untouched.
     */
    override val handleSignedPdfNotFound: (Throwable) -> Unit =
        { error ->
            val cause = error.cause
            if (cause is ResponseException &&
                cause.response.code == 404 &&
                cause.errorResponse.error.code == 6000
            ) {
                Bus.Navigation.send(
                    CanvasInterstitial.Controller
                        .create(KnownCanvases.signedPdfNotFound(documentId, documentType))
                        .let { Bus.Navigation.Event.GoTo(it) }
                )

            }
        }

    /**
     * Because this when is used as an expression, it must cover every DocumentType value.
     */
    override val loadingMessage: CharSequence =
        when(documentType) {
            DocumentType.INVOICE ->
                StringInfo(R.string.document_prepare_invoice)
            DocumentType.ESTIMATE ->
                StringInfo(R.string.document_prepare_estimate)
            DocumentType.PURCHASE_ORDER ->
                StringInfo(R.string.document_prepare_purchase_order)
            DocumentType.CREDIT_MEMO ->
                StringInfo(R.string.document_prepare_credit_memo)
        }
}
