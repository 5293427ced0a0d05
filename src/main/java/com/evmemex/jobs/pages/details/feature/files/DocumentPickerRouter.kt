/*
 * Declares the navigation factories the job files feature calls to get Conductor controllers for
 * creating, picking or acting on invoices and estimates, and for opening a contact.
 */
package com.evmemex.jobs.pages.details.feature.files

import com.bluelinelabs.conductor.Controller
import com.evmemex.datastore.model.DocumentType

interface DocumentPickerRouter {
    fun createInvoices(clientId: String?): Controller

    fun createEstimates(clientId: String?): Controller

    fun pickEstimate(jobId: String, clientName: String): Controller

    fun pickInvoice(jobId: String, clientName: String): Controller

    /**
     * contactId defaults to null, so callers may pass only the job id.
     */
    fun openContactDetail(jobId: String, contactId: String? = null): Controller

    fun showDocumentAction(documentId: String, documentType: DocumentType): Controller
}
