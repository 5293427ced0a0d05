/*
 * Handles the Files tab of a job details screen. `action` turns each FilesCommand into an
 * Observable of follow-up commands or view effects, and `reduce` folds commands into the view
 * state. Repository results (fetch, insert, delete, upload, download) become UpdateFiles commands,
 * which `reduce` maps through FilesMapper into list items. The attach menu goes from
 * ShowAttachMenu to a drill-down of MenuSelection entries, then to FabCommands, which become view
 * effects. Results from launched screens come back as Result commands and are routed by request
 * code; `jobCache` supplies the job id and client name that several paths share.
 */
package com.evmemex.jobs.pages.details.feature.files

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.deeplink.DeepLink
import com.evmemex.jobs.R
import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsCommand.FilesCommand
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract.JobDetailsViewEffect.FilesViewEffect
import com.evmemex.jobs.pages.details.ui.files.FilesItemsInteraction
import com.evmemex.uipattern.PageResultData
import com.evmemex.utils.asObservable
import com.evmemex.utils.toFileUri
import io.reactivex.Observable

class FilesUseCase(
    private val repository: JobDetailsRepository,
    private val filesTracker: JobFilesTracker,
    private val fileSizeLimit: Long = FILE_SIZE_LIMIT, // 20 mb
    private val filesLimit: Int = FILES_LIMIT
) {

    /**
     * Takes only the first jobsData emission; an empty stream becomes an error through
     * firstOrError. `cache` queries the repository on the first subscription and replays that
     * value to later subscribers, so later changes to the job are not seen here.
     */
    private val jobCache = repository.fetchData().map { it.jobsData }.firstOrError().toObservable().cache()

    /**
     * Commands not listed, such as ShowAttachMenu, DismissAttachMenu or UpdateFiles.Data, produce
     * no side work here; only `reduce` acts on them.
     */
    fun action(command: FilesCommand): Observable<out JobsDetailsContract> = when (command) {
        is FilesCommand.FetchFiles -> fetchFiles()
        is FilesCommand.AttachImages -> attachImages()
        is FilesCommand.FirstMenuClick -> firstSelectionClick(command.menu)
        is FilesCommand.SecondMenuClick -> secondSelectionClick(command.menu)
        is FilesCommand.FileClicked -> openUrl(command.file)
        is FilesCommand.DocumentClicked -> handleDocumentClicks(command.id)
        is FilesCommand.Result -> pageResult(command)
        is FilesCommand.DeleteFile -> deleteFile(command.file)
        is FilesCommand.DeleteDocument -> deleteDocument(command.document, command.documentType)
        is FilesCommand.FabCommands -> parseFabResults(command)
        is FilesCommand.UpdateFiles.Upload -> uploadFile(command.file)
        else -> Observable.empty()
    }

    fun reduce(command: FilesCommand, viewState: JobsDetailsContract.JobDetailsViewState) = when (command) {
        // the file list is only refreshed while the Files tab is selected
        is FilesCommand.UpdateFiles -> if (viewState.selectedTab == JobsDetailsContract.JobTabs.Files) {
            viewState.copy(listData = FilesMapper.mapFilesUi(command.data), showFab = true, showLoading = false)
        } else {
            // On any other tab the incoming data is dropped and the state is returned unchanged.
            viewState
        }
        is FilesCommand.FabCommands,
        is FilesCommand.DismissAttachMenu -> viewState.copy(showFab = true, showAttachMenu = false)
        is FilesCommand.ShowAttachMenu -> viewState.copy(showFab = false, showAttachMenu = true)
        else -> viewState
    }

    /**
     * Each branch logs a tracker event and then builds one view effect. The `when` has no else, so
     * it must cover every FabCommands subtype.
     */
    private fun parseFabResults(command: FilesCommand.FabCommands): Observable<JobsDetailsContract.FilesContract> {
        val viewEffect = when (command) {
            is FilesCommand.FabCommands.UploadPhotos -> {
                filesTracker.trackAddImage()
                JobDetailsViewEffect.FilesViewEffect.UploadPhotos(jobId = command.jobId, fileLimit = filesLimit)
            }
            is FilesCommand.FabCommands.AttachPDF -> {
                filesTracker.trackAddPDF()

                // Asks the system for a PDF picker. The chosen Uri comes back as a Result with
                // PDF_REQ, and pageResult hands it to addFile.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "application/pdf"
                JobDetailsViewEffect.FilesViewEffect.AttachPDF(intent = intent, requestCode = PDF_REQ)
            }
            is FilesCommand.FabCommands.OpenCreateInvoices -> {
                filesTracker.trackCreateInvoice()
                JobDetailsViewEffect.FilesViewEffect.OpenCreateInvoices(
                    clientId = command.clientId,
                    requestCode = command.requestCode
                )
            }
            is FilesCommand.FabCommands.OpenCreateEstimates -> {
                filesTracker.trackCreateEstimate()
                JobDetailsViewEffect.FilesViewEffect.OpenCreateEstimates(
                    clientId = command.clientId,
                    requestCode = command.requestCode
                )
            }
            is FilesCommand.FabCommands.AttachInvoices -> {
                filesTracker.trackSelectInvoice()
                JobDetailsViewEffect.FilesViewEffect.AttachInvoices(
                    jobId = command.jobId,
                    clientName = command.clientName
                )
            }
            is FilesCommand.FabCommands.AttachEstimate -> {
                filesTracker.trackSelectEstimate()
                JobDetailsViewEffect.FilesViewEffect.AttachEstimate(
                    jobId = command.jobId,
                    clientName = command.clientName
                )
            }
        }

        return viewEffect.asObservable()
    }

    private fun deleteDocument(
        documentSnippet: JobsPortalDocumentSnippet,
        documentType: DocumentType
    ): Observable<FilesCommand> =
        repository.deleteDocument(documentSnippet, documentType).map<FilesCommand> {
            // The pair's first value is the new job data for the list; the second goes only to the
            // tracker.
            filesTracker.trackRemoveDocument(it.second)
            FilesCommand.UpdateFiles.Data(it.first)
        }.toObservable()

    private fun deleteFile(file: JobPortalFileAttachments): Observable<FilesCommand> =
        repository.deleteFile(file._id).map<FilesCommand> {
            filesTracker.trackRemoveFile(file)
            FilesCommand.UpdateFiles.Data(it)
        }.toObservable()

    /**
     * A null Uri emits nothing. The first value of the pair is the picked file and the second
     * holds the job's current attachments. Any failure, including a failed insert, becomes a
     * snackbar effect, so the stream completes instead of erroring.
     */
    private fun addFile(uri: Uri?): Observable<JobsDetailsContract.FilesContract> {

        if (uri == null) return Observable.empty()

        return repository.getFileFromUri(uri)
            .map { data ->
                when {
                    // Only sizes strictly above the limit are rejected. With the default limit,
                    // 20971521 bytes fails and 20971520 bytes passes.
                    data.first.size > fileSizeLimit -> throw FileError(
                        StringInfo(R.string.job_file_error_size)
                    )
                    // With the default limit of 50, a job that already has 50 attachments rejects
                    // a new one, while a job with 49 accepts it and reaches 50.
                    data.second.attachments.size >= filesLimit -> throw FileError(
                        StringInfo(R.string.job_file_error_limit, filesLimit)
                    )
                    else -> data.first
                }

            }
            .switchMap {
                repository.insertPDF(it, uri)
            }.map<JobsDetailsContract.FilesContract> {
                // The Upload command carries the locally inserted data. When it comes back through
                // action, it starts uploadFile for the new file.
                FilesCommand.UpdateFiles.Upload(it.first, it.second)
            }.onErrorReturn { error ->
                when (error) {
                    is FileError -> {
                        JobDetailsViewEffect.FilesViewEffect.ShowSnackBar(error.snackBarMessage)
                    }
                    else -> JobDetailsViewEffect.FilesViewEffect.ShowSnackBar(
                        StringInfo(R.string.generic_error)
                    )
                }
            }

    }

    /**
     * Uploads by the file's id and turns the result into a list refresh. Errors are not caught
     * here, so they reach the subscriber.
     */
    private fun uploadFile(file: File): Observable<FilesCommand.UpdateFiles.Data> =

        repository.uploadFile(file._id).map {
            FilesCommand.UpdateFiles.Data(it)
        }.toObservable()


    /**
     * Cancellation is checked first, so a cancelled picker does nothing whatever its request code.
     */
    private fun pageResult(command: FilesCommand.Result): Observable<out JobsDetailsContract.FilesContract> = when {
        command.result.cancelled -> Observable.empty()
        command.result.requestCode == PDF_REQ -> {
            // Data that is not a Uri becomes null, and addFile then emits nothing.
            val uri = command.result.data as? Uri

            addFile(uri)
        }
        command.result.requestCode in listOf(ESTIMATES_REQ, INVOICE_REQ) -> addDocument(command.result)
        else -> Observable.empty()
    }

    /**
     * Only results carrying PageResultData are inserted; any other data shows an error snackbar.
     * pageResult calls this only for ESTIMATES_REQ and INVOICE_REQ, so from there the exception
     * branch is not taken.
     */
    private fun addDocument(result: BaseController.PageResult<*>): Observable<JobsDetailsContract.FilesContract> {
        val data = result.data
        return if (data is PageResultData) {
            val docType = when (result.requestCode) {
                ESTIMATES_REQ -> DocumentType.ESTIMATE
                INVOICE_REQ -> DocumentType.INVOICE
                else -> throw Exception("Unsupported request code ${result.requestCode}")
            }

            // Errors from the insert are not converted here and propagate to the subscriber.
            repository.insertDocument(data.value, docType).map<JobsDetailsContract.FilesContract> {
                FilesCommand.UpdateFiles.Data(it)
            }.toObservable()
        } else {
            JobDetailsViewEffect.FilesViewEffect.ShowSnackBar(StringInfo(R.string.error_creating_document))
                .asObservable()
        }
    }

    private fun openUrl(file: JobPortalFileAttachments): Observable<out JobsDetailsContract> {

        // A file with an empty URL is ignored and is not tracked.
        if (file.url.isEmpty()) return Observable.empty()
        filesTracker.trackFileClicked(file)
        // PDFs are downloaded and opened in a viewer; every other MIME type is handed to the deep
        // link handler as its raw URL.
        return when (file.mimeType) {
            "application/pdf" -> openPdf(file.url)
            else -> createDeeplink(file.url)
        }
    }

    /**
     * Emits ShowLoading(true), then either OpenPDF or the download-error snackbar, then
     * ShowLoading(false). Because onErrorReturn turns a failure into an item, the closing
     * ShowLoading(false) follows in both cases.
     */
    private fun openPdf(url: String): Observable<JobsDetailsContract.FilesContract> =
        repository.downloadFile(url = url, ext = "pdf").map<JobsDetailsContract.FilesContract> {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setType("application/pdf")
            it.toFileUri().let { uri -> intent.setData(uri) }
            // Lets the app that handles the intent read the downloaded file through its Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            JobDetailsViewEffect.FilesViewEffect.OpenPDF(intent)
        }.onErrorReturn {
            JobDetailsViewEffect.FilesViewEffect.ShowSnackBar(StringInfo(R.string.job_file_error_downloading))
        }.toObservable().startWith(
            FilesViewEffect.ShowLoading(true)
        )
            .concatWith(
                FilesViewEffect.ShowLoading(false).asObservable()
            )

    private fun createDeeplink(url: String): Observable<JobsDetailsContract> =
        JobDetailsViewEffect.ExecuteDeeplink(DeepLink(url)).asObservable()

    /**
     * Emits UploadPhotos with the cached job id. Routed back through action, it reaches
     * parseFabResults, which opens the photo picker.
     */
    private fun attachImages(): Observable<JobsDetailsContract.FilesContract> {
        return jobCache.map<JobsDetailsContract.FilesContract> {
            FilesCommand.FabCommands.UploadPhotos(it._id)
        }
    }

    /**
     * The first two entries label the attach menu, and each drill-down pairs a Create entry with
     * an Add entry for the same document kind. `setTextFor` stores the entry in the view's tag, so
     * a click handler can tell which entry was tapped.
     */
    enum class MenuSelection(private val textRes: Int) {
        MenuInvoice(R.string.jobs_attach_menu_add_invoice),
        MenuEstimate(R.string.jobs_attach_menu_add_estimate),
        CreateInvoice(R.string.job_add_new_invoice),
        CreateEstimate(R.string.job_add_new_estimate),
        AddInvoice(R.string.job_select_invoice),
        AddEstimate(R.string.job_select_estimate);

        fun setTextFor(textView: TextView) {
            textView.text = StringInfo(textRes)
            textView.tag = this
        }

    }

    /**
     * Handles the first slot of each menu level: the estimate entry at the top level, and the
     * Create entries in a drill-down. The request codes given here are the ones pageResult later
     * routes to addDocument.
     */
    private fun firstSelectionClick(menu: MenuSelection): Observable<JobsDetailsContract.FilesContract> = when (menu) {
        MenuSelection.MenuEstimate -> {
            JobDetailsViewEffect.FilesViewEffect.OpenDrillDown(
                MenuSelection.CreateEstimate,
                MenuSelection.AddEstimate
            ).asObservable()
        }
        MenuSelection.CreateEstimate -> {
            repository.fetchData().map {
                FilesCommand.FabCommands.OpenCreateEstimates(it.client._id,
                    ESTIMATES_REQ
                )
            }
        }
        MenuSelection.CreateInvoice -> repository.fetchData().map {
            FilesCommand.FabCommands.OpenCreateInvoices(
                it.client._id,
                INVOICE_REQ
            )
        }
        else -> Observable.empty()
    }


    /**
     * Handles the second slot: the invoice entry at the top level, and the Add entries in a
     * drill-down, which read the job id and client name from jobCache.
     */
    private fun secondSelectionClick(menu: MenuSelection): Observable<JobsDetailsContract.FilesContract> = when (menu) {
        MenuSelection.MenuInvoice -> JobDetailsViewEffect.FilesViewEffect.OpenDrillDown(
            MenuSelection.CreateInvoice,
            MenuSelection.AddInvoice
        ).asObservable()
        MenuSelection.AddInvoice -> jobCache.map {
            FilesCommand.FabCommands.AttachInvoices(
                jobId = it._id,
                clientName = it.clientName
            )
        }
        MenuSelection.AddEstimate -> jobCache.map {
            FilesCommand.FabCommands.AttachEstimate(
                jobId = it._id,
                clientName = it.clientName
            )
        }
        else -> Observable.empty()
    }

    /**
     * Emits ShowLoading(true), then ShowLoading(false) and Data per repository emission, as
     * fetchData's live queries never complete. Data comes last: as a Files command it goes back
     * through the presenter's switchMap, which drops this fetch.
     */
    private fun fetchFiles(): Observable<JobsDetailsContract.FilesContract> =
        repository.fetchData(remote = true).flatMap<JobsDetailsContract.FilesContract> {
            Observable.just<JobsDetailsContract.FilesContract>(FilesViewEffect.ShowLoading(false), FilesCommand.UpdateFiles.Data(it.jobsData))
        }
            .startWith(
                FilesViewEffect.ShowLoading(true)
            )

    /**
     * A server id takes priority and opens the document's view screen through a deep link. A local
     * id without a server id loads the document and offers its actions instead. With neither id
     * the click does nothing.
     */
    private fun handleDocumentClicks(id: FilesItemsInteraction.JobDocumentId): Observable<JobsDetailsContract> {

        return if (!id.serverId.isNullOrEmpty()) {
            val docType = when (id.docType) {
                DocumentType.INVOICE -> "i2g://navigate/invoice_view?id=${id.serverId}"
                DocumentType.ESTIMATE -> "i2g://navigate/estimate_view?id=${id.serverId}"
                else -> throw Exception("un supported document type ${id.docType}")
            }

            // The tracker is called only after the document type has resolved, so an unsupported
            // type throws before anything is logged.
            filesTracker.trackDocumentClicked(id.docType)
            JobDetailsViewEffect.ExecuteDeeplink(DeepLink(docType)).asObservable()
        } else if (!id.localId.isNullOrEmpty()) {
            // If the local lookup fails, the error becomes a generic snackbar rather than
            // terminating the stream.
            repository.getDocumentFromLocal(id.localId).map<JobsDetailsContract> {
                filesTracker.trackDocumentClicked(id.docType)
                FilesViewEffect.OpenDocumentActions(
                    documentId = it._id,
                    documentType = it.docType
                )
            }.onErrorReturnItem(
                FilesViewEffect.ShowSnackBar(StringInfo(R.string.generic_error))
            ).toObservable()
        } else {
            Observable.empty()
        }
    }

    /**
     * Called directly rather than through action. Its ShowAttachMenu command makes `reduce` hide
     * the FAB and show the menu.
     */
    fun showAttachMenu(): Observable<JobsDetailsContract> {
        filesTracker.trackAddButton()
        return FilesCommand.ShowAttachMenu.asObservable()
    }

    companion object {
        private const val FILES_LIMIT = 50
        /**
         * 20 × 1024 × 1024 bytes.
         */
        private const val FILE_SIZE_LIMIT = 20971520L
        private const val INVOICE_REQ = 291
        internal const val ESTIMATES_REQ = 289
        internal const val PDF_REQ = 8483
        /**
         * Reports whether a page result belongs to this use case; it covers the same three codes
         * that pageResult routes.
         */
        fun forFiles(requestCode: Int) = requestCode in listOf(ESTIMATES_REQ, INVOICE_REQ, PDF_REQ)
    }

    /**
     * Thrown inside addFile's map so the size and limit checks can stop the chain. onErrorReturn
     * there turns it back into a snackbar carrying this message.
     */
    private class FileError(val snackBarMessage: CharSequence) : Throwable()

    object FilesMapper {

        /**
         * Builds the list as invoices, then estimates, then attachments. Each group has deleted
         * items removed and is sorted ascending, documents by modifiedDate and files by
         * uploadedAt. When all three groups are empty, for example one invoice marked deleted and
         * nothing else, the result is the single Empty item.
         */
        fun mapFilesUi(portalData: JobsData): List<JobsFileAttachment> {

            val invoices = portalData.invoices.filterNotDeleted().sortByDate()
                .map { JobsFileAttachment.DocumentAttachment(DocumentType.INVOICE, it) }

            val estimates = portalData.estimates.filterNotDeleted().sortByDate()
                .map { JobsFileAttachment.DocumentAttachment(DocumentType.ESTIMATE, it) }

            val documents = invoices + estimates

            val files = portalData.attachments.filterNotDeleted().sortedBy { it.uploadedAt }
                .map { JobsFileAttachment.FileAttachment(it) }

            val data = documents + files

            return data.ifEmpty {
                listOf(JobsFileAttachment.Empty)
            }
        }

        /**
         * Keeps only entities whose status is NOT_DELETED; an entity with any other status is left
         * out of the list.
         */
        private fun <T : DeletableEntity> List<T>.filterNotDeleted(): List<T> =
            this.filter { it.deleteStatus == DeletableEntity.DeleteStatus.NOT_DELETED }

        private fun List<JobsPortalDocumentSnippet>.sortByDate(): List<JobsPortalDocumentSnippet> =
            this.sortedBy { it.modifiedDate }

    }
}
