/*
 * Builds the body of an outgoing document email, as plain text or HTML, from a document, its
 * company settings and an email feature set. The nested params class derives every flag, URL and
 * string resource from those three inputs, and the composer reads only from it. composeWithType
 * chooses between two paths: a revised copy for invoices and estimates when the feature set is
 * eligible, or the standard message built from overdue greetings, payment or deposit prompts and a
 * portal link. Both paths append to one StringBuilder in a fixed order, end with a sign-off and an
 * optional branding notice, and for HTML swap newlines for the type's separator at the end. The
 * body type is mutable instance state that composeWithType sets and every append helper reads.
 */
package com.evmemex.datastore.model

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.daysDifferenceWith
import com.evmemex.datastore.model.feature.payload.isEligibleForRevisedEmailCopy
import com.evmemex.deeplink.generated.customBranding
import com.evmemex.deeplink.generated.depositsOnEstimate
import com.evmemex.deeplink.generated.depositsOnInvoice
import com.evmemex.deeplink.generated.estimateApproval
import com.evmemex.formatLongAbbr
import com.evmemex.formatLongNumeric
import com.evmemex.invoice2goplus.R
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Instances come only from the companion factories. The type field is overwritten by every
 * composeWithType call, so the constructor value matters only until the first compose.
 */
class EmailTemplateComposer private constructor(
    private val emailTemplateParams: EmailTemplateParams,
    private var type: EmailBodyType = EmailBodyType.TEXT
) {
    /**
     * The type is stored before composing because the separator, the link markup and the final
     * newline conversion all read it. The revised path is taken only when canShowRevisedEmailCopy
     * holds, which requires an invoice or an estimate.
     */
    fun composeWithType(type: EmailBodyType): CharSequence {
        this.type = type
        return if (emailTemplateParams.canShowRevisedEmailCopy()) {
            composeRevisedEmailMessage()
        } else {
            composeMessage()
        }
    }

    /**
     * The order is template, double separator, revised copy, optional payment notification link,
     * sign-off, then branding notice. If the template is empty, the body begins with the
     * separator.
     */
    private fun composeRevisedEmailMessage(): String {
        val template = emailTemplateParams.emailTemplateOrEmpty
        val sb = StringBuilder()
        // The ternary needs no third case, because canShowRevisedEmailCopy admits only invoices
        // and estimates, so any non-invoice here is an estimate.
        val placeholderRes =
            if (emailTemplateParams.isInvoice) getRevisedEmailStringResourceForInvoice() else getRevisedEmailStringResourceForEstimate()
        val revisedMessage = getRevisedEmailMessage(placeholderRes)

        sb.apply {
            append(template)
            addDoubleSeparator()
            append(revisedMessage.toString())
            // Passing true always puts a separator before the notification link, since the builder
            // already holds the revised copy.
            if (emailTemplateParams.shouldShowNotificationLink) appendNotificationLink(true)
            appendCompanyInfo()
            appendCustomBranding()
        }

        // The conversion runs over the whole built text, so line breaks inside the user's template
        // also become separators in HTML.
        return when (type) {
            EmailBodyType.TEXT -> sb.toString()
            // HTML bodies use the type's separator in place of line breaks
            EmailBodyType.HTML -> sb.toString().replace("\n", type.separator)
        }
    }

    /**
     * The format arguments follow the same hasDeposit check that picked the resource. Deposit
     * variants get amount, due date and portal URL, and the others get only the portal URL, so the
     * argument count matches the chosen string.
     */
    private fun getRevisedEmailMessage(@StringRes resource: Int): StringInfo {
        return if (emailTemplateParams.hasDeposit()) {
            StringInfo(
                resource, arrayOf(
                    emailTemplateParams.depositAmount(),
                    emailTemplateParams.depositDueDate(),
                    emailTemplateParams.portalUrl
                )
            )
        } else {
            StringInfo(resource, arrayOf(emailTemplateParams.portalUrl))
        }
    }

    /**
     * Two checks select one of four estimate strings. For example, online payments on with a
     * positive deposit gives the online with-deposit variant.
     */
    @StringRes
    private fun getRevisedEmailStringResourceForEstimate(): Int {
        return if (emailTemplateParams.hasOnlinePaymentsEnabled()) {
            if (emailTemplateParams.hasDeposit()) {
                R.string.revised_document_estimate_email_no_pdf_online_payments_with_deposit
            } else {
                R.string.revised_document_estimate_email_no_pdf_online_payments_no_deposit
            }
        } else {
            if (emailTemplateParams.hasDeposit()) {
                R.string.revised_document_estimate_email_no_pdf_offline_payments_with_deposit
            } else {
                R.string.revised_document_estimate_email_no_pdf_offline_payments_no_deposit
            }
        }
    }

    /**
     * Mirrors the estimate selection with invoice strings. For example, payments not enabled and
     * no deposit gives the offline no-deposit variant.
     */
    @StringRes
    private fun getRevisedEmailStringResourceForInvoice(): Int {
        return if (emailTemplateParams.hasOnlinePaymentsEnabled()) {
            if (emailTemplateParams.hasDeposit()) {
                R.string.revised_document_invoice_email_no_pdf_online_payments_with_deposit
            } else {
                R.string.revised_document_invoice_email_no_pdf_online_payments_no_deposit
            }
        } else {
            if (emailTemplateParams.hasDeposit()) {
                R.string.revised_document_invoice_email_no_pdf_offline_payments_with_deposit
            } else {
                R.string.revised_document_invoice_email_no_pdf_offline_payments_no_deposit
            }
        }
    }

    /**
     * Standard body order: template, at most one greeting, payment or deposit prompts, portal
     * link, notification link, sign-off, then branding notice.
     */
    private fun composeMessage(): String {
        return StringBuilder()
            .append(emailTemplateParams.emailTemplateOrEmpty)
            .apply {
                // The first two flags differ only in document.hasDeposit, so they never both hold.
                // The deposit-overdue greeting is reached only when neither matched, for example
                // an invoice whose deposit is overdue while the invoice itself is not.
                if (emailTemplateParams.shouldShowOverdueMessage) {
                    appendOverdueInvoiceMessage()
                } else if (emailTemplateParams.shouldShowInvoiceNoDepositOverdueGreetingMessage) {
                    appendOverdueInvoiceWithoutDepositMessage()
                } else if (emailTemplateParams.shouldShowInvoiceWithOverdueDepositGreetingMessage) {
                    appendInvoiceWithOverdueDepositMessage()
                }
                if (emailTemplateParams.shouldShowPaymentAndDepositEmailMessages) {
                    appendPaymentAndDepositMessage()
                }
                // isNotBlank is checked at call time. With an empty template and nothing appended
                // yet, the portal link opens the body with no leading separator.
                appendAndGetPortalLinkMessage(isNotBlank())
                if (emailTemplateParams.shouldShowNotificationLink) {
                    // Re-checked after the portal link, so the separator is added whenever
                    // anything came before it.
                    appendNotificationLink(isNotBlank())
                }
                appendCompanyInfo()
                appendCustomBranding()
            }
            .let {
                when (type) {
                    EmailBodyType.TEXT -> it.toString()
                    EmailBodyType.HTML -> it.toString().replace("\n", type.separator)
                }
            }
    }

    /**
     * Each greeting helper adds a separator first even when the builder is empty, so a greeting
     * after an empty template starts with a gap.
     */
    private fun StringBuilder.appendOverdueInvoiceMessage() {
        addDoubleSeparator()
        append(
            StringInfo(
                R.string.document_invoice_overdue_greeting,
                emptyArray()
            )
        )
    }

    private fun StringBuilder.appendOverdueInvoiceWithoutDepositMessage() {
        addDoubleSeparator()
        append(
            StringInfo(
                R.string.document_invoice_no_deposit_overdue_greeting,
                emptyArray()
            )
        )
    }

    private fun StringBuilder.appendInvoiceWithOverdueDepositMessage() {
        addDoubleSeparator()
        append(
            StringInfo(
                R.string.document_invoice_deposit_overdue_greeting,
                emptyArray()
            )
        )
    }

    /**
     * The work runs inside apply on the params, so the flag and message calls resolve against
     * them. composeMessage ignores the returned params.
     */
    private fun StringBuilder.appendPaymentAndDepositMessage(): EmailTemplateParams {
        // Captured because inside apply this refers to the params, not the builder.
        val builder = this
        return emailTemplateParams.apply {
            if (isApprovePendingEstimateOnline) {
                builder.addDoubleSeparator()
                builder.append(
                    StringInfo(
                        R.string.email_message_estimate_approval,
                        emptyArray()
                    )
                )
            }

            // A null message appends nothing at all, not even the separator.
            getPayableEmailMessage()?.let {
                builder.addDoubleSeparator()
                builder.append(it)
            }
        }
    }

    /**
     * A blank portal URL appends nothing and returns an empty string. Otherwise it returns the
     * StringInfo it appended.
     */
    private fun StringBuilder.appendAndGetPortalLinkMessage(isBuilderContainsText: Boolean): CharSequence {
        return emailTemplateParams.portalUrl.takeIf {
            it.isNotBlank()
        }?.let {
            val message = when (type) {
                // In text the URL goes on its own line after the message. The HTML branch uses a
                // br tag and wraps the type's view label in a link.
                EmailBodyType.TEXT -> StringInfo(
                    emailTemplateParams.portalLinkMessageResId,
                    arrayOf("\n$it")
                )
                EmailBodyType.HTML -> StringInfo(
                    emailTemplateParams.portalLinkMessageResId,
                    arrayOf("<br/><a href=\"$it\">${StringInfo(emailTemplateParams.portalLinkViewResId, emptyArray())}</a>")
                )
            }

            if (isBuilderContainsText) addDoubleSeparator()
            append(message)
            message
        } ?: ""
    }

    /**
     * Appends only when the payment notification URL is non-blank, payment notification is
     * switched on in email defaults, and the invoice has an outstanding balance. Returns the
     * builder, or null when nothing was added.
     */
    private fun StringBuilder.appendNotificationLink(isBuilderContainsText: Boolean): StringBuilder? {
        return emailTemplateParams.notifyPaymentUrl.takeIf {
            it.isNotBlank()
                    && emailTemplateParams.includePaymentNotification
                    && emailTemplateParams.hasOutstandingBalance
        }?.let {
            val message = when (type) {
                EmailBodyType.TEXT -> StringInfo(
                    R.string.email_message_payment_note, arrayOf(it)
                )
                EmailBodyType.HTML -> StringInfo(
                    R.string.email_message_payment_note_html,
                    arrayOf("<a href=\"$it\">${
                        StringInfo(
                            R.string.email_message_click_here,
                            emptyArray()
                        )
                    }</a>")
                )
            }

            if (isBuilderContainsText) addDoubleSeparator()
            append(message)
            this
        }
    }

    /**
     * Always preceded by a separator. The named sign-off takes the company name and phone number;
     * a blank company name falls back to the generic sign-off with no arguments.
     */
    private fun StringBuilder.appendCompanyInfo() {
        addDoubleSeparator()

        if (emailTemplateParams.companyInfo.companyName.isNotBlank()) {
            append(
                StringInfo(
                    R.string.document_email_signoff_with_company_name,
                    arrayOf(
                        emailTemplateParams.companyInfo.companyName,
                        emailTemplateParams.companyInfo.getPhoneNumber()
                    )
                )
            )
        } else {
            append(
                StringInfo(
                    R.string.document_email_signoff_no_company_name,
                    emptyArray()
                )
            )
        }
    }

    /**
     * The notice is added when the feature set lacks write access to custom branding, and skipped
     * when that access is granted.
     */
    private fun StringBuilder.appendCustomBranding() {
        if (!emailTemplateParams.customBrandingAllowed) {
            addDoubleSeparator()
            append(
                StringInfo(
                    R.string.email_message_custom_branding,
                    emptyArray()
                )
            )
        }
    }

    /**
     * Two copies of the current type's separator, so the gap between sections follows the body
     * type chosen in composeWithType.
     */
    private fun StringBuilder.addDoubleSeparator() {
        append(type.separator + type.separator)
    }

    /**
     * Every property is a getter that reads the document, settings or feature set on each access,
     * so nothing is cached and values follow the current state of those objects.
     */
    data class EmailTemplateParams(
        private val document: Document,
        private val settings: Settings,
        private val featureSet: FeatureSet.EMAIL
    ) {
        /**
         * Picks the company's email default for the document's type. A missing template or missing
         * message yields an empty string.
         */
        val emailTemplateOrEmpty: String
            get() = document.run {
                settings.content.companySettings.emailDefaults.getEmailTemplateFor(
                    docType
                )?.message.orEmpty()
            }

        val includePaymentNotification
            get() = settings.content.companySettings.emailDefaults.includePaymentNotification

        val companyInfo: CompanyInfo
            get() = settings.content.companyInfo

        val shouldShowOverdueMessage
            get() = document.hasDeposit && document.isInvoice && document.isOverdue && document.isNotFullyPaidInvoice

        val shouldShowInvoiceNoDepositOverdueGreetingMessage
            get() = !document.hasDeposit && document.isInvoice && document.isOverdue && document.isNotFullyPaidInvoice

        val shouldShowInvoiceWithOverdueDepositGreetingMessage
            get() = document.isInvoice && document.depositOverdue

        val shouldShowNotificationLink
            get() = document.isInvoice

        /**
         * True for invoices with an outstanding balance, and for estimates that are pending or
         * have an unpaid deposit. Credit memos and purchase orders never qualify.
         */
        val shouldShowPaymentAndDepositEmailMessages
            get() = document.asInvoice?.hasOutstandingBalance == true
                    || document.asEstimate?.isPending == true
                    || document.asEstimate?.isDepositUnpaid == true

        val notifyPaymentUrl
            get() = document.links.notifyPaymentUrl

        val portalUrl
            get() = document.links.portalUrl

        val hasOutstandingBalance: Boolean
            get() = document.asInvoice?.hasOutstandingBalance == true

        val customBrandingAllowed
            get() = featureSet.customBranding.hasWriteAccess

        /**
         * Needs both write access to estimate approval and a pending estimate, so an approved
         * estimate gets no approval prompt.
         */
        val isApprovePendingEstimateOnline
            get() = featureSet.estimateApproval.hasWriteAccess && document.asEstimate?.isPending == true

        /**
         * An invoice that is fully paid, or whose payments are not enabled, gets the view-only
         * wording instead of the pay wording. This when has no else branch, so any new
         * DocumentType entry has to be handled here.
         */
        val portalLinkMessageResId: Int
            get() = document.run {
                when (docType) {
                    DocumentType.INVOICE -> {
                        if (isInvoiceAndFullyPaid || !isPaymentEnabled(settings)) {
                            R.string.document_email_payment_message_view_invoice
                        } else {
                            R.string.document_email_payment_message
                        }
                    }
                    DocumentType.ESTIMATE -> R.string.document_estimate_payment_message
                    DocumentType.CREDIT_MEMO -> R.string.email_message_credit_memo
                    DocumentType.PURCHASE_ORDER -> R.string.email_message_purchase_order
                }
            }

        /**
         * Link label used in the HTML portal anchor, one per document type.
         */
        val portalLinkViewResId: Int
            get() = document.run {
                when (docType) {
                    DocumentType.INVOICE -> R.string.email_message_view_invoice
                    DocumentType.ESTIMATE -> R.string.email_message_view_estimate
                    DocumentType.CREDIT_MEMO -> R.string.email_message_view_credit_memo
                    DocumentType.PURCHASE_ORDER -> R.string.email_message_view_purchase_order
                }
            }

        /**
         * Invoices qualify only with write access to deposits on invoices and when not overdue, so
         * overdue invoices always take the document due-date branch. Estimates need write access
         * to deposits on estimates. depositMessageProvider defaults to depositText, and passing
         * another function replaces the deposit amount text.
         */
        fun getPayableEmailMessage(
            depositMessageProvider: (docCurrency: Currency) -> String = ::depositText
        ): CharSequence? {
            val docCurrency = document.content.settings.currencyCode
            val docLocale = document.content.settings.locale

            val canSeePayableEmailMessage = when (document.docType) {
                DocumentType.INVOICE -> featureSet.depositsOnInvoice.hasWriteAccess &&
                        !document.isOverdue
                DocumentType.ESTIMATE -> featureSet.depositsOnEstimate.hasWriteAccess
                else -> false
            }

            return when {
                canSeePayableEmailMessage && document.hasDeposit -> {
                    // Day count between the deposit due date and now, truncated to Int. The
                    // branches below treat negative as past, 0 as today and 1 as tomorrow.
                    val relativeDueDate = document.content.deposit!!.dueDate!!.daysDifferenceWith(Date(), false).toInt()
                    val depositValueText = depositMessageProvider(docCurrency)
                    if (document.isInvoice) {
                        invoiceDepositMessage(relativeDueDate, depositValueText, docLocale)
                    } else if (document.isEstimate && document.shouldShowPayableEmailMessage) {
                        estimateDepositMessage(relativeDueDate, depositValueText, docLocale)
                    } else null
                }
                else -> {
                    // Uses the document's own due date. Only invoices get text; estimates without
                    // a qualifying deposit get null.
                    val relativeDueDate = document.dueDate.daysDifferenceWith(Date(), false).toInt()
                    if (document.isInvoice) invoiceDocumentMessage(relativeDueDate, docLocale) else null
                }
            }
        }

        val isInvoice: Boolean
            get() = document.docType == DocumentType.INVOICE

        val isEstimate: Boolean
            get() = document.docType == DocumentType.ESTIMATE

        /**
         * Eligibility comes from the feature set, and only invoices and estimates qualify.
         */
        fun canShowRevisedEmailCopy(): Boolean {
            return featureSet.isEligibleForRevisedEmailCopy() && (isInvoice || isEstimate)
        }

        fun hasOnlinePaymentsEnabled(): Boolean {
            return document.isPaymentEnabled(settings)
        }

        fun hasDeposit(): Boolean {
            // True only when the calculated deposit total is greater than zero. A missing deposit
            // or a missing total gives false. This reads the calculation, while the greeting flags
            // use document.hasDeposit.
            return document.calculation.payments.deposit?.totalAmount?.let { it > 0 } == true
        }

        fun depositAmount(): CharSequence {
            return document.displayDepositAmount
        }

        fun depositDueDate(): CharSequence {
            // Formatted with the app locale, while the deposit prompts format dates with the
            // document's locale.
            return document.content.deposit?.dueDate.formatLongAbbr(Locales.app)
        }

        /**
         * Shows the deposit amount still owed, in the document's currency, rather than the deposit
         * total.
         */
        private fun depositText(docCurrency: Currency): String =
            document.calculation.payments.deposit!!.amountRemaining.displayTextAsMoney(
            docCurrency
        )

        /**
         * Days below 0 give overdue, 0 today, 1 tomorrow, and 2 to 7 use the plural with the count
         * as both argument and quantity; 5 days selects the plural for 5 with "5". Anything above
         * 7 shows the formatted due date.
         */
        private fun invoiceDocumentMessage(relativeDueDate: Int, docLocale: Locale): CharSequence {
            return when {
                relativeDueDate < 0 -> {
                    StringInfo(R.string.document_invoice_overdue, emptyArray())
                }
                relativeDueDate == 0 -> {
                    StringInfo(R.string.document_invoice_please_pay_today, emptyArray())
                }
                relativeDueDate == 1 -> {
                    StringInfo(R.string.document_invoice_please_pay_tomorrow, emptyArray())
                }
                relativeDueDate <= 7 -> {
                    StringInfo(
                        R.plurals.document_invoice_please_pay_relative_future,
                        arrayOf(relativeDueDate.toString()),
                        relativeDueDate
                    )
                }
                else -> StringInfo(
                    R.string.document_invoice_please_pay_by_due_date,
                    arrayOf(document.dueDate.formatLongNumeric(docLocale))
                )
            }
        }

        /**
         * Returns null when the document content has no deposit. Arguments always begin with the
         * deposit amount text, followed by the count or the date.
         */
        private fun estimateDepositMessage(
            relativeDueDate: Int,
            depositValueText: String,
            docLocale: Locale
        ): CharSequence? {
            return document.content.deposit?.let { deposit ->
                when {
                    // Past dates get the overdue wording. Days 0 and 1 get fixed wording, 2..7 use
                    // the plural with the deposit amount and day count, and later dates show the
                    // formatted deposit due date.
                    relativeDueDate < 0 -> {
                        StringInfo(
                            R.string.document_deposit_overdue,
                            arrayOf(depositValueText, deposit.dueDate.formatLongNumeric(docLocale))
                        )
                    }
                    relativeDueDate == 0 -> {
                        StringInfo(R.string.document_deposit_please_pay_today, arrayOf(depositValueText))
                    }
                    relativeDueDate == 1 -> {
                        StringInfo(R.string.document_deposit_please_pay_tomorrow, arrayOf(depositValueText))
                    }
                    relativeDueDate <= 7 -> {
                        StringInfo(
                            R.plurals.document_deposit_please_pay_relative_future,
                            arrayOf(depositValueText, relativeDueDate.toString()),
                            relativeDueDate
                        )
                    }
                    else -> StringInfo(
                        R.string.document_deposit_please_pay_by_due_date,
                        arrayOf(depositValueText, deposit.dueDate.formatLongNumeric(docLocale))
                    )
                }
            }
        }

        /**
         * Uses the same deposit strings, buckets and argument order as the estimate version, so
         * invoice and estimate deposit prompts read the same.
         */
        private fun invoiceDepositMessage(
            relativeDueDate: Int,
            depositValueText: String,
            docLocale: Locale
        ): CharSequence? {
            return document.content.deposit?.let { deposit ->
                when {
                    relativeDueDate < 0 -> {
                        StringInfo(
                            R.string.document_deposit_overdue,
                            arrayOf(depositValueText, deposit.dueDate.formatLongNumeric(docLocale))
                        )
                    }
                    relativeDueDate == 0 -> {
                        StringInfo(R.string.document_deposit_please_pay_today, arrayOf(depositValueText))
                    }
                    relativeDueDate == 1 -> {
                        StringInfo(R.string.document_deposit_please_pay_tomorrow, arrayOf(depositValueText))
                    }
                    relativeDueDate <= 7 -> {
                        StringInfo(
                            R.plurals.document_deposit_please_pay_relative_future,
                            arrayOf(depositValueText, relativeDueDate.toString()),
                            relativeDueDate
                        )
                    }
                    else -> StringInfo(
                        R.string.document_deposit_please_pay_by_due_date,
                        arrayOf(depositValueText, deposit.dueDate.formatLongNumeric(docLocale))
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Wraps the three inputs in params. The type given here applies only until composeWithType
         * replaces it.
         */
        internal fun create(
            document: Document,
            settings: Settings,
            featureSet: FeatureSet.EMAIL,
            type: EmailBodyType = EmailBodyType.TEXT
        ): EmailTemplateComposer {
            return EmailTemplateComposer(
                EmailTemplateParams(
                    document,
                    settings,
                    featureSet
                ),
                type
            )
        }

        /**
         * Accepts prebuilt params, so tests can substitute them. The type defaults to text until
         * the first compose.
         */
        @VisibleForTesting
        internal fun createForTest(emailTemplateParams: EmailTemplateParams): EmailTemplateComposer {
            return EmailTemplateComposer(emailTemplateParams)
        }
    }
}
