/*
 * Builds Android ACTION_SEND_MULTIPLE email intents for documents, client statements,
 * appointments, review requests and finance offers. Each companion factory gathers recipients, a
 * subject StringInfo, attachments turned into FileProvider content URIs, and a text plus HTML body
 * into a new builder. The caller then calls build() to get the Intent. Recipients build up in
 * sets, so a repeated address appears once. Subject, body, MIME type and attachments are
 * overwritten by each setter call, so the last call wins. build() reads this state without
 * clearing it.
 */
package com.evmemex.datastore.model

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.evmemex.App
import com.evmemex.StringInfo
import com.evmemex.getValidEmails
import com.evmemex.datastore.model.feature.payload.isEligibleForEmailPdfRemoval
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.ClientFinanceOffersResponse
import com.evmemex.network.response.StatementsResponse
import com.evmemex.network.response.getPdfFileName
import com.evmemex.trackedtime.getEmailBody
import com.evmemex.trackedtime.getHtmlEmailBody
import java.io.File

/**
 * Every setter changes this instance and returns it so calls can chain; build() can run more than
 * once and reflects the state at that moment.
 */
class EmailIntentBuilder {
    private val to: MutableSet<String> = mutableSetOf()
    private val cc: MutableSet<String> = mutableSetOf()
    private val bcc: MutableSet<String> = mutableSetOf()
    private var subject: CharSequence = ""
    private var body: Body = Body()
    /**
     * PDF is the default because document and statement emails attach a PDF; forAppointment
     * switches it to text/plain.
     */
    private var mimeType: String = "application/pdf"
    /**
     * Replaced as a whole by attachments(), never appended to; it stays empty for appointment,
     * review and finance-offer emails.
     */
    private var attachments: ArrayList<Uri> = arrayListOf()

    /**
     * Both the plain and HTML bodies are always put, even when empty, and the receiving mail app
     * chooses which to show.
     */
    fun build(): Intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = mimeType
        putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
        putExtra(Intent.EXTRA_CC, cc.toTypedArray())
        putExtra(Intent.EXTRA_BCC, bcc.toTypedArray())
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body.text)
        putExtra(Intent.EXTRA_HTML_TEXT, body.html)
        // The stream extra and read grant are set only when there are files; the grant is what
        // lets the receiving app open the FileProvider content URIs made in the factories.
        if (attachments.isNotEmpty()) {
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * On a set, += with a single String adds that one address.
     */
    fun to(to: String): EmailIntentBuilder = apply { this.to += to }

    /**
     * With a List, += adds every element, and any address already present is skipped.
     */
    fun to(to: List<String>): EmailIntentBuilder = apply { this.to += to }

    fun cc(cc: String): EmailIntentBuilder = apply { this.cc += cc }

    fun cc(cc: List<String>): EmailIntentBuilder = apply { this.cc += cc }

    fun bcc(bcc: String): EmailIntentBuilder = apply { this.bcc += bcc }

    fun bcc(bcc: List<String>): EmailIntentBuilder = apply { this.bcc += bcc }

    fun subject(subject: CharSequence): EmailIntentBuilder = apply { this.subject = subject }

    fun body(body: Body): EmailIntentBuilder = apply { this.body = body }

    /**
     * Text and HTML come from one composer built from the same document, settings and feature set,
     * so both variants follow the same template.
     */
    fun body(document: Document, settings: Settings, featureSet: FeatureSet.EMAIL): EmailIntentBuilder = apply {
        val emailTemplateComposer = EmailTemplateComposer.create(document, settings, featureSet)

        body = Body(
            emailTemplateComposer.composeWithType(EmailBodyType.TEXT),
            emailTemplateComposer.composeWithType(EmailBodyType.HTML)
        )
    }

    /**
     * Private because only forStatement uses it; both variants come from the statement response
     * for the given settings.
     */
    private fun body(settings: Settings, statementsResponse: StatementsResponse): EmailIntentBuilder = apply {
        body = Body(
            statementsResponse.emailBody(settings, EmailBodyType.TEXT),
            statementsResponse.emailBody(settings, EmailBodyType.HTML)
        )
    }

    fun body(appointment: Appointment): EmailIntentBuilder = apply {
        body = Body(
            appointment.getEmailBody(),
            appointment.getHtmlEmailBody()
        )
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not reach the intent.
     */
    fun attachments(attachments: List<Uri>): EmailIntentBuilder = apply {
        this.attachments = ArrayList(attachments)
    }

    fun mimeType(type: String): EmailIntentBuilder = apply {
        mimeType = type
    }

    /**
     * Both parts default to empty, so a builder with no body call still sends empty text and HTML
     * extras.
     */
    data class Body(
        val text: CharSequence = "",
        val html: CharSequence = ""
    )

    companion object {
        /**
         * Needs settings and the email feature set because the subject, the body and whether the
         * document's own PDF is attached all depend on them.
         */
        fun forDocument(
            document: Document,
            settings: Settings,
            featureSet: FeatureSet.EMAIL,
            attachments: List<File>
        ): EmailIntentBuilder {
            // The template may be null; then cc and bcc fall back to empty strings through orEmpty
            // and add no addresses.
            val template = settings.content.companySettings.emailDefaults.getEmailTemplateFor(document.docType)

            // A blank or whitespace-only company name selects the format without the dot, for
            // example "" → document_email_subject_no_dot; any other name uses the format with the
            // dot.
            val subject =
                if (settings.content.companyInfo.companyName.isBlank()) {
                    R.string.document_email_subject_no_dot
                } else {
                    R.string.document_email_subject_with_dot
                }.let {
                    // Branches are tried in order and the first match wins: a fully paid invoice
                    // takes the paid prefix even if it is also overdue.
                    when {
                        document.isInvoiceAndFullyPaid ->
                            StringInfo(
                                R.string.document_email_paid_subject_prefix,
                                arrayOf(
                                    StringInfo(
                                        it,
                                        arrayOf(
                                            document.docTypeAndNumberLabel,
                                            settings.content.companyInfo.companyName
                                        )
                                    )
                                )
                            )

                        // The deposit branch comes before isOverdue, so a document with a deposit
                        // that is not overdue keeps the base subject even when the document itself
                        // is overdue.
                        document.hasDeposit -> {
                            val baseSubject = StringInfo(
                                it,
                                arrayOf(
                                    document.docTypeAndNumberLabel,
                                    settings.content.companyInfo.companyName
                                )
                            )
                            // The base subject is turned into a string and inserted into the
                            // deposit-overdue format.
                            if (document.depositOverdue) {
                                StringInfo(
                                    R.string.document_invoice_deposit_overdue_subject,
                                    arrayOf(baseSubject.toString())
                                )
                            } else {
                                baseSubject
                            }
                        }
                        // Reached only when the document is not fully paid and has no deposit.
                        document.isOverdue ->
                            StringInfo(
                                R.string.document_invoice_overdue_subject,
                                arrayOf(
                                    StringInfo(
                                        it,
                                        arrayOf(
                                            document.docTypeAndNumberLabel,
                                            settings.content.companyInfo.companyName
                                        )
                                    ).toString()
                                )
                            )
                        else ->
                            StringInfo(
                                it,
                                arrayOf(
                                    document.docTypeAndNumberLabel,
                                    settings.content.companyInfo.companyName
                                )
                            )
                    }
                }

            // The document's own PDF, if kept by getDocumentPdf, comes first, followed by the
            // caller's extra files in their given order.
            val newAttachments = getDocumentPdf(document, featureSet) + attachments
            // Each File is mapped to a content URI under the authority read from resources;
            // FileProvider throws IllegalArgumentException for a file outside that provider's
            // configured paths.
            val attachmentUris =
                newAttachments.map { pdfFile ->
                    FileProvider.getUriForFile(
                        App.INSTANCE,
                        StringInfo(com.evmemex.datastore.R.string.authorities, arrayOf()).toString(),
                        pdfFile
                    )
                }

            // A null billing email becomes an empty string before validation; setters touch
            // separate fields, so the chain's order does not change the result.
            return EmailIntentBuilder()
                .to(document.content.billing.email.orEmpty().getValidEmails())
                .cc(template?.cc.orEmpty().getValidEmails())
                .bcc(template?.bcc.orEmpty().getValidEmails())
                .subject(subject)
                .attachments(attachmentUris)
                .body(document, settings, featureSet)
        }

        fun forStatement(
            client: Client,
            settings: Settings,
            accountDetails: AccountDetails,
            statementsResponse: StatementsResponse
        ): EmailIntentBuilder {

            // This file is the single attachment for the statement email.
            val pdfFile = statementsResponse.statement.getPdfFileName()
            val companyInfo = settings.content.companyInfo
            val template = settings.content.companySettings.emailDefaults.getEmailTemplateFor(NonDocumentType.STATEMENT)
            // Sender label fallback: company name if not empty, else company email, else the
            // account owner's email. isNotEmpty means a whitespace-only name is used here, unlike
            // the isBlank check in forDocument.
            val document =
                when {
                    companyInfo.companyName.isNotEmpty() -> companyInfo.companyName
                    companyInfo.getEmail().isNotEmpty() -> companyInfo.getEmail()
                    else -> accountDetails.ownerEmail
                }
            val subject = document.let {
                StringInfo(
                    R.string.client_statement_email_subject,
                    arrayOf(it)
                )
            }
            val pdfUri = FileProvider.getUriForFile(
                App.INSTANCE,
                StringInfo(com.evmemex.datastore.R.string.authorities, arrayOf()).toString(),
                pdfFile
            )

            return EmailIntentBuilder()
                .to(client.content.emailAddress.getValidEmails())
                .cc(template?.cc.orEmpty().getValidEmails())
                .bcc(template?.bcc.orEmpty().getValidEmails())
                .subject(subject)
                .attachments(listOf(pdfUri))
                .body(settings, statementsResponse)
        }

        /**
         * Sent as plain text with no attachments and no cc or bcc; the contact may be null, which
         * yields no recipient.
         */
        fun forAppointment(appointment: Appointment, settings: Settings): EmailIntentBuilder {
            return EmailIntentBuilder()
                .mimeType("text/plain")
                .to(appointment.content.contact?.email.orEmpty().getValidEmails())
                .subject(
                    StringInfo(
                        R.string.appointment_email_title,
                        arrayOf(settings.content.companyInfo.companyName)
                    )
                )
                .body(appointment)
        }

        /**
         * The sender label falls back only from company name to company email, with no
         * account-owner fallback as in forStatement.
         */
        fun forRequestReview(settings: Settings, clientEmail: String, url: String): EmailIntentBuilder {
            val companyInfo = settings.content.companyInfo
            val companyName = when {
                companyInfo.companyName.isNotEmpty() -> companyInfo.companyName
                else -> companyInfo.getEmail()
            }
            // One StringInfo fills both text and HTML, so both variants carry identical content.
            val emailBody = StringInfo(
                R.string.request_review_email_body,
                arrayOf(
                    url,
                    companyName,
                    companyInfo.getPhoneNumber()
                )
            )

            return EmailIntentBuilder()
                .to(clientEmail.getValidEmails())
                .subject(StringInfo(R.string.request_review_email_subject, arrayOf()))
                .body(
                    Body(
                        text = emailBody,
                        html = emailBody
                    )
                )
        }

        /**
         * The financing offer email the user sends on to clients; it has no recipient yet.
         */
        fun forClientFinanceOffers(offers: ClientFinanceOffersResponse): EmailIntentBuilder =
            EmailIntentBuilder()
                .subject(StringInfo(R.string.client_financing_email_subject))
                .body(
                    Body(
                        text = offers.emailBody(EmailBodyType.TEXT),
                        html = offers.emailBody(EmailBodyType.HTML)
                    )
                )

        // Invoices and estimates eligible for PDF removal are sent without the PDF attached
        internal fun getDocumentPdf(document: Document, featureSet: FeatureSet.EMAIL): List<File> =
            if ((document.docType == DocumentType.INVOICE || document.docType == DocumentType.ESTIMATE) &&
                featureSet.isEligibleForEmailPdfRemoval()
            ) {
                // Nothing from the document is attached; forDocument still adds the caller's extra
                // files.
                emptyList()
            } else {
                // Any other document type, or no eligibility, attaches the document's proposed
                // PDF.
                listOf(document.proposedPdfFile)
            }
    }
}
