/*
 * Drives an email composer screen for a single document. Creation loads the email settings, then
 * the document and its recipients, then waits for render options to fetch a rendered PDF's URL and
 * size. Everything is published through one state flow. Each change replaces the whole
 * EmailComposerState, so each update must pass the current data and progress flag forward. The
 * user can send through the repository, close through the event bus, or build an external edit
 * intent from the current fields.
 */
package com.evmemex.clientcomms.composer

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.docType
import com.evmemex.getValidEmails
import com.evmemex.job.SendInvoiceJob
import com.evmemex.network.RenderOptions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmailComposerViewModel(
    private val repository: EmailComposerRepository = EmailComposerRepository(),
    private val eventBus: ComposeEvent = ComposeEvent,
    id: String,
    type: DocumentType
) : ViewModel() {

    /**
     * Holds only the id and type at first; the other fields are filled in as loading proceeds.
     */
    private val _state = MutableStateFlow(EmailComposerState(data = EmailComposerData(id, type)))
    val state: StateFlow<EmailComposerState> get() = _state.asStateFlow()

    // Hands the render request over once the document has been loaded
    private val renderOptions = Channel<Pair<RenderOptions, Document>>(1)

    init {
        // The progress bar stays on until the render succeeds or fails, because each intermediate
        // update passes the current flag forward.
        updateState(isProgressBar = true, data = _state.value.data)
        viewModelScope.launch {
            initDocumentInfo()
            // Suspends until fetchDocumentData sends a pair. If the id is null or blank, or the
            // document is not found, nothing is sent and this receive keeps waiting.
            val (options, document) = renderOptions.receive()
            val renderedPdf = repository.getRenderedPdfUrl(options, document as Invoice)

            // A null render result is shown as a network error, and the loaded data is kept.
            if (renderedPdf != null) {
                updateState(
                    isProgressBar = false,
                    data = _state.value.data.copy(invoiceSize = renderedPdf.size, invoiceUrl = renderedPdf.url)
                )
            } else {
                updateState(
                    isProgressBar = false,
                    data = _state.value.data,
                    errorType = EmailComposerErrorType(ComposerResponseError.NETWORK)
                )
            }
        }
    }

    /**
     * Settings are applied before document data, and each step copies the latest state, so neither
     * step drops the other's fields.
     */
    private suspend fun initDocumentInfo() {
        fetchGenericInfo()
        fetchDocumentData()
    }

    private suspend fun fetchGenericInfo() {
        // If settings are null, the safe calls set cc, bcc and template to null.
        val settings = repository.getEmailSettings(_state.value.data.documentType)

        updateState(
            _state.value.showProgressBar, _state.value.data.copy(
                emailCcAddress = settings?.cc,
                emailBccAddress = settings?.bcc,
                template = settings?.message
            )
        )
    }

    private suspend fun fetchDocumentData() {
        _state.value.data.documentId?.let { id ->
            if (id.isNotBlank()) {
                // A missing document ends loading without setting any error.
                val document = repository.getDocument(id) ?: return
                val primaryEmail = document.content.billing.email
                if (primaryEmail != null) {
                    // Each valid address in the billing email is added, and addToEmail skips any
                    // address already present.
                    primaryEmail.getValidEmails().forEach { this.addToEmail(it) }
                }

                updateState(
                    _state.value.showProgressBar,
                    _state.value.data.copy(
                        documentType = document.docType,
                        document = document,
                        subject = repository.getEmailSubject(id),
                        invoiceName = repository.getPdfName(id),
                        invoiceLink = document.links.portalUrl
                    )
                )

                // The send runs in its own coroutine, so this function returns without waiting;
                // the init coroutine picks up the pair.
                viewModelScope.launch {
                    renderOptions.send(Pair(repository.getRenderOptions(), document))
                }
            }
        }
    }

    fun closeComposer() {
        eventBus.controllerBack()
    }

    fun sendClicked() {
        val data = _state.value.data
        // This also clears any earlier error, because updateState defaults errorType to null.
        updateState(isProgressBar = true, data = data)
        viewModelScope.launch {
            // A null id is sent as an empty string and a null type as INVOICE. Cc and bcc are
            // filtered through getValidEmails, but the To list is passed as it is.
            val sent = repository.sendDocument(
                data.documentId.orEmpty(),
                data.documentType ?: DocumentType.INVOICE,
                SendInvoiceJob.EmailParams(
                    recipient = data.emailToAddress,
                    cc = data.emailCcAddress.getValidEmails(),
                    bcc = data.emailBccAddress.getValidEmails(),
                    subject = data.subject.orEmpty(),
                    body = data.template.orEmpty()
                )
            )
            if (sent) {
                // A fresh state is built, so any error is dropped and isSent marks completion.
                _state.value = EmailComposerState(false, data = data, isSent = true)
            } else {
                updateState(isProgressBar = false, data = data, errorType = EmailComposerErrorType(ComposerResponseError.NETWORK))
            }
        }
    }

    /**
     * Checks if @param[email] is present in the list before adding, otherwise we don't do anything
     */
    private fun addToEmail(email: String) {
        if (!_state.value.data.emailToAddress.contains(email)) {
            updateState(
                _state.value.showProgressBar, _state.value.data.copy(
                    emailToAddress = _state.value.data.emailToAddress + email
                )
            )
        }
    }

    /**
     * Replaces the entire state. Leaving out data resets it to an empty EmailComposerData, and
     * leaving out errorType clears the error.
     */
    private fun updateState(
        isProgressBar: Boolean,
        data: EmailComposerData = EmailComposerData(),
        errorType: EmailComposerErrorType? = null
    ) {
        _state.value = EmailComposerState(isProgressBar, data = data, error = errorType)
    }

    /**
     * Builds the body from the same template and portal link, once as plain text and once as HTML.
     */
    fun getEditIntent(): Intent {
        val data = _state.value.data
        return getIntentForEmail(
            data.emailToAddress,
            data.emailCcAddress.getValidEmails(),
            data.emailBccAddress.getValidEmails(),
            data.subject ?: "",
            getEmailBody(data.template, data.invoiceLink, EmailBodyType.TEXT),
            getEmailBody(data.template, data.invoiceLink, EmailBodyType.HTML)
        )
    }

    private fun getIntentForEmail(
        to: List<String>,
        cc: List<String>,
        bcc: List<String>,
        subject: String,
        body: String,
        bodyAsHtml: String
    ): Intent = EmailIntent().subject(subject).body(EmailIntent.Body(body, bodyAsHtml)).also { email ->
        to.forEach { email.to(it) }
        cc.forEach { email.cc(it) }
        bcc.forEach { email.bcc(it) }
    }.build()

}
