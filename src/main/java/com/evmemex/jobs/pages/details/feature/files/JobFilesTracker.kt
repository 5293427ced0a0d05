/*
 * Reports taps on the job files screen to a JobTracker as button-tapped actions. Most methods pick
 * an identifier from one of two private enums and pass it to trackAction. The two remove methods
 * send the raw remove_file id with a "type" data entry naming what was removed.
 */
package com.evmemex.jobs.pages.details.feature.files

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.jobs.tracking.JobTracker
import com.evmemex.jobs.tracking.JobTracking
import com.evmemex.tracking.TrackingAction

class JobFilesTracker(private val tracker: JobTracker) {
    /**
     * Identifiers for taps on the files list; each id string is what reaches the tracker.
     */
    private enum class FilesAction(override val id: String) : JobTracking.Identifier {
        AddButton("add_file"),
        RemoveFile("remove_file"),
        Invoice("invoice"),
        Estimate("estimate"),
        Pdf("pdf"),
        Image("image"),
        /**
         * Fallback for document types other than invoice and estimate, so those taps are still
         * sent, with an empty id.
         */
        None("")
    }

    /**
     * Identifiers for the add choices: new image or PDF, and new or existing invoice or estimate.
     */
    private enum class FABAction(override val id: String) : JobTracking.Identifier {
        AddImage("add_image"),
        AddPDF("add_pdf"),
        CreateInvoice("create_invoice"),
        CreateEstimate("create_estimate"),
        ExistingInvoice("existing_invoice"),
        ExistingEstimate("existing_estimate")
    }

    fun trackAddButton() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FilesAction.AddButton
            )
        )

    fun trackAddImage() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FABAction.AddImage
            )
        )

    fun trackAddPDF() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FABAction.AddPDF
            )
        )

    fun trackCreateInvoice() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FABAction.CreateInvoice
            )
        )

    fun trackCreateEstimate() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FABAction.CreateEstimate
            )
        )

    fun trackSelectEstimate() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FABAction.ExistingEstimate
            )
        )

    fun trackSelectInvoice() =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                FABAction.ExistingInvoice
            )
        )

    /**
     * Only INVOICE and ESTIMATE get their own ids; any other DocumentType maps to None.
     */
    fun trackDocumentClicked(docType: DocumentType) =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                when (docType) {
                    DocumentType.INVOICE -> FilesAction.Invoice
                    DocumentType.ESTIMATE -> FilesAction.Estimate
                    else -> FilesAction.None
                }
            )
        )


    /**
     * Matches the exact mime string: "application/pdf" gives Pdf, and any other value, such as
     * "image/png", counts as Image.
     */
    fun trackFileClicked(file: JobPortalFileAttachments) =
        tracker.trackAction(
            JobTracking.ButtonTapped(
                if (file.mimeType == "application/pdf") FilesAction.Pdf
                else FilesAction.Image
            )
        )

    /**
     * Unlike the methods above, builds a TrackingAction.ButtonTapped from the plain id string and
     * adds "type" as "pdf" or "image", using the same mime rule as trackFileClicked.
     */
    fun trackRemoveFile(file: JobPortalFileAttachments) {
        tracker.trackAction(
            TrackingAction.ButtonTapped(FilesAction.RemoveFile.id),
            data = {
                put("type", if (file.mimeType == "application/pdf") "pdf" else "image")
            }
        )
    }

    /**
     * Shares the remove_file id with trackRemoveFile, but "type" carries the document type's
     * trackingName.
     */
    fun trackRemoveDocument(docType: DocumentType) {
        tracker.trackAction(
            TrackingAction.ButtonTapped(FilesAction.RemoveFile.id),
            data = {
                put("type", docType.trackingName)
            }
        )
    }
}
