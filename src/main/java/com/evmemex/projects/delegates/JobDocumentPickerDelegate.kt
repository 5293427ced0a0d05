/*
 * Implements the job details document router by building the destination controller for each
 * action: pickers for estimates and invoices scoped to a job and client name, a job contact
 * screen, new estimate or invoice editors, and a document actions screen. Each method only
 * constructs and returns a Controller, and the caller is left to push it. No state is kept between
 * calls.
 */
package com.evmemex.projects.delegates

import com.bluelinelabs.conductor.Controller
import com.evmemex.datastore.model.DocumentType
import com.evmemex.document.actions.DocumentActions
import com.evmemex.document.edit.EditDocument
import com.evmemex.jobs.pages.contacts.JobsContactController
import com.evmemex.jobs.pages.details.feature.files.DocumentPickerRouter
import com.evmemex.search.JobDocumentPickerPage

class JobDocumentPickerDelegate : DocumentPickerRouter {

    override fun pickEstimate(jobId: String, clientName: String): Controller {
        return JobDocumentPickerPage.Controller.createEstimate(jobId, clientName)
    }

    override fun pickInvoice(jobId: String, clientName: String): Controller {
        return JobDocumentPickerPage.Controller.createInvoice(jobId, clientName)
    }

    override fun openContactDetail(jobId: String, contactId: String?): Controller {
        return JobsContactController.create(jobId, contactId)
    }

    override fun createEstimates(clientId: String?): Controller {
        // The null first argument and isNewDocument = true open a blank editor. The optional
        // clientId is forwarded as given, null included. createInvoices differs only in its
        // DocumentType.
        return EditDocument.Controller.create(null, docType = DocumentType.ESTIMATE, isNewDocument = true, clientId = clientId)
    }

    override fun createInvoices(clientId: String?): Controller {
        return EditDocument.Controller.create(null, docType = DocumentType.INVOICE, isNewDocument = true, clientId = clientId)
    }

    override fun showDocumentAction(documentId: String, documentType: DocumentType): Controller {
        return DocumentActions.Controller.create(documentID = documentId, documentType = documentType)
    }
}
