/*
 * Turns Document and DocumentType values into what the screens, jobs and messages need: DAO and
 * job classes picked per type, localized labels, list rows, status badges, money and date strings,
 * file names and SMS or email texts. Many members branch on docType first and cast to Invoice or
 * Estimate only inside the matching branch, so the type test must come before each cast. Many
 * members accept a null receiver and return an empty string, an empty LabelInfo or false instead
 * of throwing. Money goes through displayTextAsMoney with the document's own currency code, and
 * dates mostly use Locales.app. The only writes are the notes and prefix setters, which change the
 * object they are called on.
 */
package com.evmemex.datastore.model

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.StringRes
import com.birbit.android.jobqueue.Job
import com.evmemex.App
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.appendCompat
import com.evmemex.daysDifferenceWith
import com.evmemex.firstWord
import com.evmemex.formatLongAbbr
import com.evmemex.formatShort
import com.evmemex.getDocumentFolder
import com.evmemex.getRelativeDisplayDateWithParams
import com.evmemex.getValidEmails
import com.evmemex.invoice2goplus.R
import com.evmemex.listGenericTotalLabel
import com.evmemex.sanitiseForFileName
import com.evmemex.year
import com.evmemex.drawable.LabelDrawableInfo
import com.evmemex.job.BaseJob
import com.evmemex.job.GetCreditMemoJob
import com.evmemex.job.GetEstimateJob
import com.evmemex.job.GetInvoiceJob
import com.evmemex.job.GetPurchaseOrderJob
import com.evmemex.job.ListCreditMemoSummariesJob
import com.evmemex.job.ListEstimateSummariesJob
import com.evmemex.job.ListInvoiceSummariesJob
import com.evmemex.job.ListPurchaseOrderSummariesJob
import com.evmemex.span.ForegroundColorAttrSpan
import com.evmemex.uipattern.localisedName
import com.evmemex.utils.asQuantityString
import com.evmemex.validation.LimitTotal
import com.evmemex.widget.LozengeView
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.reflect.KClass
import kotlin.text.Regex

/**
 * Joins the custom field values with ", " and drops blank ones through appendShippingAndJobLabel;
 * for values "PO 12", "" and "Site B" the result is "PO 12, Site B". A null document gives an
 * empty string.
 */
fun Document?.getJobDetailsText(): CharSequence {
    return this?.let {
        appendShippingAndJobLabel(content.settings.customFields.map { it.value }.toTypedArray())
    } ?: ""
}

/**
 * Maps each document type to its persistent DAO class. The cast gives the four branches one common
 * declared type so callers can treat them alike; kDaoClass below returns the same mapping as a
 * KClass.
 */
val DocumentType.daoClass: Class<out GenericDocumentDao<out Document, MutableDocument>>
    get() = (when(this) {
        DocumentType.INVOICE -> InvoiceDao::class.java
        DocumentType.ESTIMATE -> EstimateDao::class.java
        DocumentType.CREDIT_MEMO -> CreditMemoDao::class.java
        DocumentType.PURCHASE_ORDER -> PurchaseOrderDao::class.java
    }) as Class<out GenericDocumentDao<out Document, MutableDocument>>

val DocumentType.kDaoClass: KClass<out GenericDocumentDao<out Document, MutableDocument>>
    get() = (when(this) {
        DocumentType.INVOICE -> InvoiceDao::class
        DocumentType.ESTIMATE -> EstimateDao::class
        DocumentType.CREDIT_MEMO -> CreditMemoDao::class
        DocumentType.PURCHASE_ORDER -> PurchaseOrderDao::class
    }) as KClass<out GenericDocumentDao<out Document, MutableDocument>>

/**
 * Same four-way mapping as daoClass, but to the ephemeral DAO classes; kEphemeralDaoClass below
 * gives the KClass form of the same choice.
 */
val DocumentType.ephemeralDaoClass: Class<out EphemeralGenericDocumentDao<out Document, MutableDocument>>
    get() = (when(this) {
        DocumentType.INVOICE -> EphemeralInvoiceDao::class.java
        DocumentType.ESTIMATE -> EphemeralEstimateDao::class.java
        DocumentType.CREDIT_MEMO -> EphemeralCreditMemoDao::class.java
        DocumentType.PURCHASE_ORDER -> EphemeralPurchaseOrderDao::class.java
    }) as Class<out EphemeralGenericDocumentDao<out Document, MutableDocument>>

val DocumentType.kEphemeralDaoClass: KClass<out EphemeralGenericDocumentDao<out Document, MutableDocument>>
    get() = (when(this) {
        DocumentType.INVOICE -> EphemeralInvoiceDao::class
        DocumentType.ESTIMATE -> EphemeralEstimateDao::class
        DocumentType.CREDIT_MEMO -> EphemeralCreditMemoDao::class
        DocumentType.PURCHASE_ORDER -> EphemeralPurchaseOrderDao::class
    }) as KClass<out EphemeralGenericDocumentDao<out Document, MutableDocument>>

/**
 * Creates the job that lists summaries for this type. createNextPageJob below builds the same job
 * class, but passes true to its constructor.
 */
fun DocumentType.createListSummariesJob(): Job = when(this) {
    DocumentType.INVOICE -> ListInvoiceSummariesJob()
    DocumentType.ESTIMATE -> ListEstimateSummariesJob()
    DocumentType.CREDIT_MEMO -> ListCreditMemoSummariesJob()
    DocumentType.PURCHASE_ORDER -> ListPurchaseOrderSummariesJob()
}
fun DocumentType.createNextPageJob(): Job = when(this) {
    DocumentType.INVOICE -> ListInvoiceSummariesJob(true)
    DocumentType.ESTIMATE -> ListEstimateSummariesJob(true)
    DocumentType.CREDIT_MEMO -> ListCreditMemoSummariesJob(true)
    DocumentType.PURCHASE_ORDER -> ListPurchaseOrderSummariesJob(true)
}

/**
 * Builds the job that fetches one document of this type by the given id.
 */
fun DocumentType.createGetJob(documentId: String): BaseJob = when(this) {
    DocumentType.INVOICE ->  GetInvoiceJob(documentId)
    DocumentType.ESTIMATE ->  GetEstimateJob(documentId)
    DocumentType.CREDIT_MEMO ->  GetCreditMemoJob(documentId)
    DocumentType.PURCHASE_ORDER ->  GetPurchaseOrderJob(documentId)
}

/**
 * Hint text for the search box of this type's list.
 */
fun DocumentType.searchQueryHint(): CharSequence = when(this) {
    DocumentType.INVOICE ->  StringInfo(R.string.menu_item_search_query_hint_invoices)
    DocumentType.ESTIMATE -> StringInfo(R.string.menu_item_search_query_hint_estimates)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.menu_item_search_query_hint_credit_memos)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.menu_item_search_query_hint_purchase_orders)
}

/**
 * Printed means the document states carry a printed date; a null document or null states count as
 * not printed.
 */
val Document?.isPrinted: Boolean
    get() = this?.states?.printedDate != null

/**
 * Done means a finished estimate or a fully paid invoice; credit memos, purchase orders and null
 * documents are never done. A null receiver gives a null docType and lands in else, so the !! in
 * the invoice branch only ever sees a document.
 */
val Document?.inDoneState: Boolean
    get() = when(this?.docType) {
        DocumentType.ESTIMATE -> isDoneEstimate
        DocumentType.INVOICE -> this!!.calculation.payments.isFullyPaid
        else -> false
    }

/**
 * List title is "#" plus the document number, then ": " and the billing name when one is set. For
 * number 1042 and name "Client A" it reads "#1042: Client A"; with no name it is "#1042". A null
 * document gives an empty string.
 */
val Document?.formattedListTitle: String
    get() = this?.let {
        var title = "#${content.docNumber.orEmpty()}"
        if (!content.billing.name.isNullOrEmpty()) {
            title += ": ${content.billing.name}"
        }
        title
    }.orEmpty()

/**
 * Client-profile title, with the localized type name in place of the billing name, e.g. an invoice
 * numbered 7 reads "<invoice name> #7". The return inside let leaves the getter directly, so
 * orEmpty only matters for a null document.
 */
val Document?.formattedListClientProfileTitle: String
    get() = this?.let {
        val documentName = docType.localizedName
        val docNumber = content.docNumber.orEmpty()
        return "${documentName.toString()} #$docNumber"
    }.orEmpty()

/**
 * Billing email shown under the list title; null when the document, its content or its billing is
 * null.
 */
val Document?.formattedListSubDescription: String?
    get() = this?.content?.billing?.email

/**
 * Picks the date the list subtitle shows from the current sort. Due-date and paid-date sorts read
 * invoice-only values through asInvoice, and give an empty string when that yields null.
 * Document-date, number and billing-name sorts all show the document date. A null sort, a null
 * sort type or an unlisted sort type gives an empty string.
 */
fun Document?.getFormattedListSubtitle(sortOption: DocumentSorting?): CharSequence {
    return when (sortOption?.sortType) {
        DocumentSorting.SortType.DUE_DATE -> {
            this?.let {
                // These returns leave the whole function, so the trailing ?: "" is only reached
                // when the document itself is null.
                return this.asInvoice?.formattedDueDateForList ?: return ""
            }
        }
        // Three sort types share one branch because they all show the plain document date.
        DocumentSorting.SortType.DOCUMENT_DATE,
        DocumentSorting.SortType.DOCUMENT_NUMBER,
        DocumentSorting.SortType.BILLING_NAME -> this?.formattedDocumentDateForList ?: ""

        DocumentSorting.SortType.PAID_DATE -> {
            this?.let {
                return this.asInvoice?.formattedPaidDate() ?: return ""
            }
        }
        else -> ""
    } ?: ""
}

/**
 * Second list row with ". " as the divider; getDocumentCreateDateAndStatus decides which date and
 * which status go into it.
 */
fun Document?.getFormattedListSecondRow(
    inDoneTab: Boolean,
    textView: TextView,
    sortType: DocumentSorting.SortType,
    paymentStatusEnabled: Boolean?
): CharSequence {
    return getDocumentCreateDateAndStatus(inDoneTab, ". ", textView, sortType, paymentStatusEnabled)
}

/**
 * The editor's details subtitle: the document date and status, as in the list's second row.
 */
fun Document?.getDocumentDetailsSecondRow(textView: TextView): CharSequence {
    // With inDoneTab false and a null feature flag, the date part is always the document date, and
    // a paid invoice's paid date is appended without the primary colour span.
    return getDocumentCreateDateAndStatus(false, ". ", textView, DocumentSorting.SortType.DOCUMENT_DATE, null)
}

/**
 * Third list row. An unpaid invoice shows its due date. A fully paid invoice shows the fully-paid
 * form of its due date only when the list is sorted by due date, and the document date otherwise.
 * Every other type shows the document date. The Invoice cast relies on the INVOICE check of the
 * when.
 */
fun Document?.getFormattedListThirdRow(
    sortOption: DocumentSorting?
): CharSequence {
    return when (docType) {
        DocumentType.INVOICE -> {
            val invoice = this as Invoice
            if (invoice.calculation.payments.isFullyPaid) {
                if (sortOption?.sortType == DocumentSorting.SortType.DUE_DATE) {
                    invoice.formattedDueDateForFullyPaid
                } else {
                    formattedDocumentDateForList
                }
            } else {
                invoice.formattedDueDate
            }
        } else -> formattedDocumentDateForList
    }
}

/**
 * Older second-row layout with no status part: the paid date for a fully paid invoice, otherwise
 * the document date. A null paid date becomes an empty string.
 */
fun Document?.getLegacyFormattedListSecondRow(): CharSequence {
    return when (docType) {
        DocumentType.INVOICE -> {
            if (this?.calculation?.payments?.isFullyPaid == true) {
                asInvoice?.formattedPaidDate()
            } else {
                formattedDocumentDateForList
            }
        } else -> formattedDocumentDateForList
    } ?: ""
}

/**
 * Builds a styled row from a date part and a status part. In the done tab with the payment-status
 * feature on, the date follows the sort: the fully-paid due date for DUE_DATE, an empty date for
 * PAID_DATE, the fully-paid date otherwise. Elsewhere the date is the document date. Estimates add
 * the divider and approval info only when done. Invoices add the divider when something precedes
 * it, then the paid date if fully paid or else the due date. Dates and dividers use the primary
 * text colour attribute.
 */
fun Document?.getDocumentCreateDateAndStatus(inDoneTab: Boolean,
                                             divider: CharSequence,
                                             textView: TextView,
                                             sortType: DocumentSorting.SortType,
                                             paymentStatusFeatureEnabled: Boolean?): CharSequence {
    return SpannableStringBuilder().apply {
        // A null document leaves the builder empty, so the row is an empty CharSequence.
        this@getDocumentCreateDateAndStatus?.let { document ->
            if (inDoneTab && paymentStatusFeatureEnabled == true) {
                val formattedDate = when (sortType) {
                    DocumentSorting.SortType.DUE_DATE -> document.asInvoice.formattedDueDateForFullyPaidItem
                    DocumentSorting.SortType.PAID_DATE -> ""
                    else -> document.asInvoice.formattedDateForFullyPaid
                }
                // Falls back to the application context when the view's context is null, so the
                // span still has a context for the colour attribute.
                appendCompat(formattedDate, ForegroundColorAttrSpan(textView.context ?: App.INSTANCE, R.attr.primaryTextColor), 0)
            } else {
                appendCompat(document.formattedDocumentDateForList, ForegroundColorAttrSpan(textView.context ?: App.INSTANCE, R.attr.primaryTextColor), 0)
            }
            // Only estimates and invoices get a status part; credit memos and purchase orders end
            // after the date.
            when (document.docType) {
                DocumentType.ESTIMATE -> {
                    val estimate = document as Estimate
                    // An estimate that is not done adds nothing, so no trailing divider is left
                    // behind.
                    if (estimate.isDone) {
                        appendCompat(divider, ForegroundColorAttrSpan(textView.context ?: App.INSTANCE, R.attr.primaryTextColor), 0)
                        append(estimate.getApprovedOrDeclinedInfo(true,
                                textView.context, textView.paint))
                    }
                }
                DocumentType.INVOICE -> {
                    val invoice = document as Invoice
                    // The length check keeps the row from starting with a divider when the date
                    // part was empty, e.g. under the PAID_DATE sort in the done tab, where the row
                    // then starts with the paid date.
                    if (length > 0) {
                        appendCompat(divider, ForegroundColorAttrSpan(textView.context ?: App.INSTANCE, R.attr.primaryTextColor), 0)
                    }
                    if (document.calculation.payments.isFullyPaid) {
                        // With the feature on, the paid date gets the primary text colour span;
                        // otherwise it is appended with whatever styling formattedPaidDate
                        // returns.
                        if (paymentStatusFeatureEnabled == true) {
                            appendCompat(invoice.formattedPaidDate(textView = textView,
                                paymentStatusEnabled = paymentStatusFeatureEnabled), ForegroundColorAttrSpan(textView.context
                                ?: App.INSTANCE, R.attr.primaryTextColor), 0)
                        } else {
                            append(invoice.formattedPaidDate(textView = textView,
                                paymentStatusEnabled = paymentStatusFeatureEnabled))
                        }
                    } else {
                        // An unpaid invoice shows its due date as the status part.
                        append(invoice.formattedDueDate)
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Finds this item's calculated line in the owning document by matching itemId to the item's
 * serverId, and formats its subtotal in the document currency. When no line matches,
 * displayTextAsMoney receives null; a null item gives an empty string.
 */
val Document.Content.Item?.formattedSubTotal : String
    get() = this?.let {
        pContent?.pDocument?.calculation?.items?.firstOrNull { it.itemId == serverId }
            ?.subTotal.displayTextAsMoney(pContent?.settings?.currencyCode)
    } ?: ""

/**
 * Same lookup as formattedSubTotal, but reads the line total and searches this document's
 * calculation rather than the item's owner, so the item must belong to this document to find its
 * line.
 */
fun Document?.itemTotal(item: Document.Content.Item?) = this?.let {
    calculation.items.firstOrNull { it.itemId == item?.serverId }?.total.displayTextAsMoney(content.settings.currencyCode)
} ?: ""

val Document?.isInvoiceAndFullyPaid: Boolean
    @JvmName("isInvoiceAndFullyPaid")
    get() = docType == DocumentType.INVOICE && this?.asInvoice?.calculation?.payments?.isFullyPaid ?: false

/**
 * True for an invoice that has at least one payment transaction recorded.
 */
val Document.hasPaymentTransaction: Boolean
    get() = isInvoice && this.asInvoice?.payments?.transactions?.isNotEmpty() ?: false

/**
 * The list amount is the total payable in the document currency.
 */
val Document?.formattedListAmount: String
    get() = this.totalPayableFormatted

/**
 * With email tracking off, OPENED is reported as SENT, so the labels built from it never show an
 * opened state while tracking is disabled; every other value passes through unchanged.
 */
private fun Document.States.Email.sanitize(emailTrackingEnabled: Boolean) =
    if (this == Document.States.Email.OPENED && !emailTrackingEnabled) Document.States.Email.SENT
    else this

/**
 * Same downgrade of OPENED to SENT for the overall state.
 */
private fun Document.States.Overall.sanitize(emailTrackingEnabled: Boolean) =
    if (this == Document.States.Overall.OPENED && !emailTrackingEnabled) Document.States.Overall.SENT
    else this

/**
 * Lozenge for the document: Paid with the success colour for a fully paid invoice, otherwise the
 * email state with the information colour for sent or opened and the neutral colour for unsent,
 * always on the secondary background. The email state is read without sanitize here, so OPENED
 * appears whatever the tracking setting.
 */
fun Document.statusAttribute(): LozengeView.Attribute {
    val (labelRes, colorNameAttr) = if (isInvoiceAndFullyPaid) {
        R.string.document_actions_state_paid to R.attr.successSupportColor
    } else {
        when (states.email) {
            Document.States.Email.SENT -> R.string.document_actions_state_sent to R.attr.informationSupportColor
            Document.States.Email.OPENED -> R.string.document_actions_state_opened to R.attr.informationSupportColor
            Document.States.Email.UNSENT -> R.string.document_actions_state_unsent to R.attr.neutralSupportColor
        }
    }
    return LozengeView.Attribute(StringInfo(labelRes), colorNameAttr, R.attr.secondaryBackgroundColor)
}

/**
 * Builds a label for a state that may be an Overall or an Email value, which is why it takes Any.
 * Printed wins over every state. After that, unsent, sent and opened are matched in either enum,
 * while overdue, partially paid and fully paid are matched in Overall only. Each branch picks a
 * type-specific string, a text colour and badge colours. isPrinted defaults to false, so callers
 * that omit it never get the printed label.
 */
private fun labelInfoFor(state: Any, documentType: DocumentType, isPrinted: Boolean = false) =
    if (isPrinted) {
        // Each state branch repeats this four-way choice, so adding a document type means adding a
        // case to every branch.
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_printed_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_printed_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_printed_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_printed_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.reversedTextColor, LabelDrawableInfo(R.color.stormColor))
    } else if (state == Document.States.Overall.UNSENT || state == Document.States.Email.UNSENT) {
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_unsent_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_unsent_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_unsent_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_unsent_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.primaryTextColor, LabelDrawableInfo(R.color.pureWhiteColor, R.color.fogColor))
    } else if (state == Document.States.Overall.SENT || state == Document.States.Email.SENT) {
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_sent_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_sent_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_sent_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_sent_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.primaryTextColor, LabelDrawableInfo(R.color.pureWhiteColor, R.color.fogColor))
    } else if (state == Document.States.Overall.OPENED || state == Document.States.Email.OPENED) {
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_opened_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_opened_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_opened_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_opened_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.reversedTextColor, LabelDrawableInfo(R.color.blueColor))
    } else if (state == Document.States.Overall.OVERDUE) {
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_overdue_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_overdue_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_overdue_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_overdue_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.reversedTextColor, LabelDrawableInfo(R.color.redColor))
    } else if (state == Document.States.Overall.PARTIALLY_PAID) {
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_partially_paid_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_partially_paid_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_partially_paid_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_partially_paid_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.reversedTextColor, LabelDrawableInfo(R.color.slateColor))
    } else if (state == Document.States.Overall.FULLY_PAID) {
        val labelTextInfo = when (documentType) {
            DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_fully_paid_invoice)
            DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_fully_paid_estimate)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_fully_paid_credit_memo)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_fully_paid_purchase_order)
        }
        LabelInfo(labelTextInfo, R.attr.primaryTextColor, LabelDrawableInfo(R.color.grassColor))
    } else {
        // Any value not matched above throws, so callers must pass only the states listed in this
        // chain.
        throw RuntimeException("Unknown state type: $state")
    }

/**
 * Label for an email state alone: sent uses storm, opened uses blue, unsent uses fog and ghost.
 * The when covers every Email value, so it needs no fallback.
 */
fun labelInfoForEmailState(state: Document.States.Email, documentType: DocumentType): LabelInfo =
    when (state) {
        Document.States.Email.SENT -> {
            val labelTextInfo = when (documentType) {
                DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_sent_invoice)
                DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_sent_estimate)
                DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_sent_credit_memo)
                DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_sent_purchase_order)
            }
            LabelInfo(labelTextInfo, R.attr.reversedTextColor, LabelDrawableInfo(R.color.stormColor))
        }
        Document.States.Email.OPENED -> {
            val labelTextInfo = when (documentType) {
                DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_opened_invoice)
                DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_opened_estimate)
                DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_opened_credit_memo)
                DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_opened_purchase_order)
            }
            LabelInfo(labelTextInfo, R.attr.reversedTextColor, LabelDrawableInfo(R.color.blueColor))
        }
        Document.States.Email.UNSENT -> {
            val labelTextInfo = when (documentType) {
                DocumentType.INVOICE -> StringInfo(R.string.doc_label_state_unsent_invoice)
                DocumentType.ESTIMATE -> StringInfo(R.string.doc_label_state_unsent_estimate)
                DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_label_state_unsent_credit_memo)
                DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_label_state_unsent_purchase_order)
            }
            LabelInfo(labelTextInfo, R.attr.primaryTextColor, LabelDrawableInfo(R.color.fogColor, R.color.ghostColor))
        }
    }

/**
 * Chooses one badge by priority: fully paid for a paid invoice, then a partially paid overall
 * state, then an opened email state, then the email state with the printed flag, where printed
 * overrides sent or unsent. Both states are sanitized first, so with tracking off an opened email
 * becomes sent and reaches the last branch; a printed document then shows printed rather than
 * opened. A null document gives an empty LabelInfo.
 */
fun Document?.getLabelInfoForZombie(emailTrackingEnabled: Boolean): LabelInfo {
    return if (this != null) {
        val overallState = states.overall.sanitize(emailTrackingEnabled)
        val emailState = states.email.sanitize(emailTrackingEnabled)
        if (docType == DocumentType.INVOICE && asInvoice?.calculation?.payments?.isFullyPaid == true) {
            labelInfoFor(Document.States.Overall.FULLY_PAID, docType)
        } else {
            if (overallState == Document.States.Overall.PARTIALLY_PAID) {
                labelInfoFor(overallState, docType)
            } else if (emailState == Document.States.Email.OPENED) {
                labelInfoFor(emailState, docType)
            } else {
                labelInfoFor(emailState, docType, isPrinted)
            }
        }
    } else {
        LabelInfo()
    }
}

fun Document?.getLabelInfo(emailTrackingEnabled: Boolean, paymentStatusFeatureEnabled: Boolean?): LabelInfo {
    this?.let {
        return when {
            // Documents with no server id show the offline or pending label, whatever their type
            // or state.
            this.serverId == null -> getOfflineLabel(paymentStatusFeatureEnabled)
            // The !! relies on the INVOICE check in the same condition.
            paymentStatusFeatureEnabled == true && docType == DocumentType.INVOICE -> this.asInvoice!!.getInvoiceLabelInfo()
            else -> {
                val documentEmail = states.email
                labelInfoForEmailState(documentEmail.sanitize(emailTrackingEnabled), docType)
            }
        }
    }?.let {
        // The first let always returns from the function for a non-null document, so this line and
        // the empty LabelInfo below are reached only for a null document.
        return it
    }
    return LabelInfo()
}

/**
 * Document date in the app locale's short format; empty when the document, its content or its date
 * is null.
 */
val Document?.documentDateFormatted: String
    get() = this?.content?.docDate?.formatShort(Locales.app).orEmpty()

/**
 * True when the billing name has at least one non-blank character; hasEmail below applies the same
 * test to the email. Both fix the JVM getter names for Java callers.
 */
val Document.Content.Billing?.hasName: Boolean
    @JvmName("hasName")
    get() = !this?.name.isNullOrBlank()

val Document.Content.Billing?.hasEmail: Boolean
    @JvmName("hasEmail")
    get() = !this?.email.isNullOrBlank()

/**
 * Name, email and address each on their own line. Missing parts become empty lines and trim only
 * strips the outer ends, so name "A", no email and address "B" give "A\n\nB".
 */
val Document.Content.Billing?.formatted: String
    get() = this?.let { "${name.orEmpty()}\n${email.orEmpty()}\n${address.orEmpty()}".trim() }.orEmpty()

/**
 * Shipping date in the app locale's long abbreviated format, or null when there are no shipping
 * details or no date.
 */
fun Document.Content.ShippingDetails?.formatShippingDate(): String? {
    return this?.let { shipDate?.formatLongAbbr(Locales.app) }
}

/**
 * For an invoice, the outstanding balance in the document currency, or the fully-paid text when it
 * is paid and useTextForFullyPaid is set. Other types show the total payable. A null document
 * gives an empty string.
 */
fun Document?.getOutstandingBalanceAmountFormatted(useTextForFullyPaid: Boolean): String {
    return this?.let {
        if (docType == DocumentType.INVOICE) {
            if (calculation.payments.isFullyPaid && useTextForFullyPaid) {
                StringInfo(R.string.view_invoice_amount_fully_paid).toString()
            } else {
                calculation.payments.outstandingBalance.displayTextAsMoney(content.settings.currencyCode)
            }
        } else {
            this.totalPayableFormatted
        }
    }.orEmpty()
}

/**
 * Formats the calculated total, not totalPayable, in the document currency; a null document gives
 * an empty string.
 */
fun Document?.getTotalAmountFormatted(): String = this?.let {
    this.calculation.total.displayTextAsMoney(content.settings.currencyCode)
}.orEmpty()

/**
 * Item header with the product code and name joined by " - ". The code shows only when it is
 * non-blank and the document settings enable product codes, so code "A1" and name "Bolt" give "A1
 * - Bolt", and with codes off just "Bolt". A null item gives an empty string.
 */
fun Document.Content.Item?.formattedHeader(context: Context): CharSequence {
    return this?.let {
        val showCode = !code.isNullOrBlank() && pContent?.settings?.showProductCode == true
        val hasName = !name.isNullOrBlank()

        SpannableStringBuilder().apply {
            if (showCode) {
                append(code)
            }
            // The separator needs both parts, so a code with a blank name gives the code alone
            // with no trailing dash.
            if (showCode && hasName) {
                append(" - ")
            }
            append(name.orEmpty())
        }
    } ?: ""
}

/**
 * Quantity and unit price joined by " x ", with the price in the document currency. Day and hour
 * units use plural strings whose plural form comes from the quantity rounded up, so 1.5 hours
 * picks the form for 2 while still showing 1.5; other units show the bare quantity.
 */
val Document.Content.Item?.formattedQuantityAndRate: String
    get() {
        return this?.let {
            val quantityStr = when (type) {
                UnitType.DAYS -> StringInfo(R.plurals.invoice_item_days, quantity.asQuantityString, quantity = ceil(quantity).toInt()).toString()
                UnitType.HOURS -> StringInfo(R.plurals.invoice_item_hours, quantity.asQuantityString, quantity = ceil(quantity).toInt()).toString()
                else -> quantity.asQuantityString
            }

            quantityStr + " x " + unitPrice.displayTextAsMoney(pContent?.settings?.currencyCode)
        }.orEmpty()
    }

/**
 * The file attachment limit counts as reached at nine or more file attachments.
 */
fun Document.reachedFileAttachmentsLimit(): Boolean = content.fileAttachments.size >= 9

/**
 * A discount counts only when its amount or its percentage is above zero; null or zero in both
 * means no discount.
 */
val Document.Content.Item?.hasDiscount: Boolean get() = this != null &&
        ((discount.amount != null && discount.amount!! > 0) ||
        (discount.percentage != null && discount.percentage!! > 0.0))

/**
 * Total discount of this item's calculated line in the document currency. When the item, its owner
 * or a matching line is missing, zero is formatted instead.
 */
fun Document.Content.Item?.formatItemDiscount() =
    (this?.pContent?.pDocument?.calculation?.items?.firstOrNull { it.itemId == serverId }?.totalDiscount ?: 0L)
        .displayTextAsMoney(this?.pContent?.settings?.currencyCode)

/**
 * Only an invoice can be overdue. The check takes the whole-day difference between now and the due
 * date, with countPartial false, and needs it to be above zero.
 */
val Document?.isOverdue: Boolean
    get() = docType == DocumentType.INVOICE &&
        Date().daysDifferenceWith((this as Invoice).states.dueDate!!, countPartial = false) > 0

/**
 * True for an invoice that is not fully paid; false when any step of the chain yields null.
 */
val Document?.isNotFullyPaidInvoice: Boolean
    @JvmName("isNotFullyPaidInvoice")
    get() = this?.asInvoice?.calculation?.payments?.isFullyPaid?.not() ?: false

/**
 * Type tests usable on null; a null document has a null docType and so is neither type.
 */
val Document?.isInvoice: Boolean
    @JvmName("isInvoice")
    get() = (docType == DocumentType.INVOICE)

val Document?.isEstimate: Boolean
    @JvmName("isEstimate")
    get() = (docType == DocumentType.ESTIMATE)

/**
 * These estimate checks cast only after the ESTIMATE test, and && stops early, so other types
 * never reach the cast.
 */
val Document?.isDoneEstimate: Boolean
    @JvmName("isDoneEstimate")
    get() = docType == DocumentType.ESTIMATE && (this as Estimate).isDone

val Document?.isPendingEstimate: Boolean
    @JvmName("isPendingEstimate")
    get() = docType == DocumentType.ESTIMATE && (this as Estimate).isPending

val Document?.isApprovedEstimate: Boolean
    @JvmName("isApprovedEstimate")
    get() = docType == DocumentType.ESTIMATE && (this as Estimate).isApproved

val Document?.isDeclinedEstimate: Boolean
    @JvmName("isDeclinedEstimate")
    get() = docType == DocumentType.ESTIMATE && (this as Estimate).isDeclined

/**
 * True for invoices and estimates.
 */
val Document?.isInvoiceOrEstimate: Boolean get() = isInvoice || isEstimate

/**
 * Document date in the given locale's long abbreviated form; empty for a null document.
 */
fun Document?.formattedDocDate(locale: Locale): String = this?.let {
    content.docDate.formatLongAbbr(locale)
}.orEmpty()

/**
 * Due date in the given locale for invoices; every other type and a null document give an empty
 * string.
 */
fun Document?.formattedDueDate(locale: Locale): String {
    return if (docType == DocumentType.INVOICE) {
        (this as Invoice).states.dueDate.formatLongAbbr(locale)
    } else {
        ""
    }
}

/**
 * Notes text: the shared default note when useDefault is set, otherwise the note stored for this
 * document's type. The setter below follows the same flag, so a value written is the value read
 * back.
 */
val Document.notes: String
    get() =
        if (content.settings.notes.useDefault)
            content.settings.notes.defaultNote
        else
            when (docType) {
                DocumentType.INVOICE         -> content.settings.notes.invoice
                DocumentType.ESTIMATE        -> content.settings.notes.estimate
                DocumentType.CREDIT_MEMO     -> content.settings.notes.creditMemo
                DocumentType.PURCHASE_ORDER  -> content.settings.notes.purchaseOrder
            }

/**
 * With useDefault on, editing changes the shared default note rather than the per-type note.
 */
var MutableDocument.notes: String
    get() = (this as Document).notes
    set(value) {
        if (content.settings.notes.useDefault)
            content.settings.notes.defaultNote = value
        else
            when (docType) {
                DocumentType.INVOICE         -> content.settings.notes.invoice = value
                DocumentType.ESTIMATE        -> content.settings.notes.estimate = value
                DocumentType.CREDIT_MEMO     -> content.settings.notes.creditMemo = value
                DocumentType.PURCHASE_ORDER  -> content.settings.notes.purchaseOrder = value
            }
    }

/**
 * Number prefix for the given type from the preset settings; setDocNumberPrefix below writes the
 * same field.
 */
fun DocumentPresetSettings.getDocNumberPrefix(docType: DocumentType): String {
    return  when (docType) {
        DocumentType.ESTIMATE -> docNumber.estimate.prefix
        DocumentType.INVOICE -> docNumber.invoice.prefix
        DocumentType.CREDIT_MEMO -> docNumber.creditMemo.prefix
        DocumentType.PURCHASE_ORDER -> docNumber.purchaseOrder.prefix
        else -> throw RuntimeException("Unsupported doc type")
    }
}

fun MutableDocumentPresetSettings.setDocNumberPrefix(docType: DocumentType, value: String) {
    when (docType) {
        DocumentType.ESTIMATE -> docNumber.estimate.prefix = value
        DocumentType.INVOICE -> docNumber.invoice.prefix = value
        DocumentType.CREDIT_MEMO -> docNumber.creditMemo.prefix = value
        DocumentType.PURCHASE_ORDER -> docNumber.purchaseOrder.prefix = value
    }
}

/**
 * String resource id of the number warning for this type.
 */
val DocumentType.docNumberEditDialogRes: Int get() = when(this) {
    DocumentType.INVOICE -> R.string.invoice_details_number_warning
    DocumentType.ESTIMATE -> R.string.estimate_details_number_warning
    DocumentType.CREDIT_MEMO -> R.string.credit_memo_details_number_warning
    DocumentType.PURCHASE_ORDER -> R.string.purchase_order_details_number_warning
    else -> throw IllegalStateException("Unknown document type: $this")
}

/**
 * With no number yet, a type-specific offline label; with a number, the usual type-and-number
 * label. A null document gives an empty string.
 */
val Document?.offlineDocNumberLabel : CharSequence
    get() {
        if (this == null) {
            return ""
        }
        val docNumber = content.docNumber
        return if (docNumber.isNullOrEmpty()) {
            when (docType) {
                DocumentType.INVOICE -> StringInfo(R.string.offline_state_invoice_label)
                DocumentType.ESTIMATE -> StringInfo(R.string.offline_state_estimate_label)
                DocumentType.CREDIT_MEMO -> StringInfo(R.string.offline_state_credit_memo_label)
                DocumentType.PURCHASE_ORDER -> StringInfo(R.string.offline_state_purchase_order_label)
                else -> throw IllegalStateException("Unknown document type: $this")
            }
        } else {
            docTypeAndNumberLabel
        }
    }

/**
 * Title and message for the offline snackbar; the title is the same for every type, only the
 * message changes.
 */
val Document.offlineSnackbarMessage: Pair<CharSequence, CharSequence> get() = when(docType) {
    DocumentType.INVOICE -> StringInfo(R.string.offline_state_snackbar_title) to StringInfo(R.string.offline_state_snackbar_invoice_number_message)
    DocumentType.ESTIMATE -> StringInfo(R.string.offline_state_snackbar_title) to StringInfo(R.string.offline_state_snackbar_estimate_number_message)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.offline_state_snackbar_title) to StringInfo(R.string.offline_state_snackbar_credit_memo_number_message)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.offline_state_snackbar_title) to StringInfo(R.string.offline_state_snackbar_purchase_order_number_message)
    else -> throw IllegalStateException("Unknown document type: $this")
}

/**
 * Resend wording once the email state is set and is anything but UNSENT; send wording for unsent
 * documents or when the document or its states are null.
 */
val Document?.sendTitle: CharSequence
    get() {
        val sentTitle = this?.states?.email
        return if (sentTitle != null && sentTitle != Document.States.Email.UNSENT)
            StringInfo(R.string.today_invoice_card_resend)
        else
            StringInfo(R.string.today_invoice_card_send)
    }

/**
 * Offers the mark-unsent action when isSent is true, and the mark-sent action otherwise.
 */
fun getMarkAsSentTitle(document: Document): CharSequence =
    if (document.isSent)
        StringInfo(R.string.today_invoice_card_mark_unsent)
    else
        StringInfo(R.string.today_invoice_card_mark_sent)

/**
 * Type label filled with the document number, or with an empty number when it is missing. A null
 * document matches the null branch and gives an empty string.
 */
val Document?.docTypeAndNumberLabel: CharSequence
    get() {
        val docNumber = this?.content?.docNumber.orEmpty()
        return when(this?.docType) {
            DocumentType.INVOICE -> StringInfo(R.string.invoice_label_number, docNumber)
            DocumentType.ESTIMATE -> StringInfo(R.string.estimate_label_number, docNumber)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.credit_memo_label_number, docNumber)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.purchase_order_label_number, docNumber)
            null -> ""
            else -> throw IllegalStateException("Unknown document type: $this")
        }
    }

/**
 * Invoices label their amount as balance, the other types as total; a null document gives an empty
 * string.
 */
val Document?.docTotalLabel: CharSequence
    get() = when(docType) {
        DocumentType.INVOICE -> StringInfo(R.string.document_breakdown_balance)
        null -> ""
        else -> StringInfo(R.string.document_breakdown_total)
    }

/**
 * Custom field values joined with ", " with blank values kept, unlike getJobDetailsText, which
 * drops them.
 */
val Document?.customFieldsDescription: String
    get() {
        return this?.let {
            content.settings.customFields.joinToString(", ") { field -> field.value }
        }.orEmpty()
    }

val Document?.formattedDocumentDateForList: CharSequence get() = documentDateFormatted

/**
 * With a billing name, the date is phrased relative to today: today, yesterday, a past count
 * passed both as the format argument and as the plural quantity, or the generic form with the
 * short date. Every form includes the billing name. Without a name it falls back to the plain list
 * date.
 */
val Document?.formattedDocumentDateAndFor: CharSequence
    get() {
        return this?.let {
            if (content.billing.hasName) {
                content.docDate.getRelativeDisplayDateWithParams(
                    today = { StringInfo(R.string.document_date_for_today, content.billing.name.orEmpty()) },
                    yesterday = { StringInfo(R.string.document_date_for_yesterday, content.billing.name.orEmpty()) },
                    past = { StringInfo(R.plurals.document_date_for_relative_past, it, content.billing.name.orEmpty(), quantity = it) },
                    default = { StringInfo(R.string.document_date_for_generic, documentDateFormatted, content.billing.name.orEmpty()) }
                )
            } else {
                formattedDocumentDateForList
            }
        } ?: ""
    }

/**
 * Amount caption on the preview screen: balance due for invoices, total for the other types, empty
 * for a null document.
 */
val Document?.previewScreenAmountLabel: CharSequence
    get() = when(docType) {
    DocumentType.INVOICE -> StringInfo(R.string.invoice_preview_balance_due)
    DocumentType.ESTIMATE -> StringInfo(R.string.estimate_preview_total)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.credit_memo_preview_total)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.purchase_order_preview_total)
    null -> ""
    else -> throw RuntimeException("Unknown document type: $this")
}

/**
 * Only invoices get a sub-label: the paid date when fully paid, the due date otherwise. Other
 * types and a null document give an empty string.
 */
val Document?.previewScreenAmountSubLabel: CharSequence
    get() {
        if (docType != DocumentType.INVOICE) return ""
        val invoice = this as Invoice
        return if (invoice.calculation.payments.isFullyPaid) {
            invoice.formattedPaidDate()
        } else {
            invoice.formattedDueDate
        }
    }

/**
 * These DocumentType properties each map the four types to their own string, with no logic beyond
 * that choice.
 */
val DocumentType.localizedDocumentNumberLabel : CharSequence get() = when(this) {
    DocumentType.INVOICE -> StringInfo(R.string.toolbar_title_invoice_number)
    DocumentType.ESTIMATE -> StringInfo(R.string.toolbar_title_estimate_number)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.toolbar_title_credit_memo_number)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.toolbar_title_purchase_order_number)
}

val DocumentType.localizedAddOptionalPrefix: CharSequence
    get() = when(this) {
        DocumentType.INVOICE -> StringInfo(R.string.settings_invoice_numbering_add_prefix_desc)
        DocumentType.ESTIMATE -> StringInfo(R.string.settings_estimate_numbering_add_prefix_desc)
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.settings_credit_memo_numbering_add_prefix_desc)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.settings_purchase_order_numbering_add_prefix_desc)
    }

val DocumentType.localizedSetNextSequence : CharSequence
    get() = when(this) {
        DocumentType.INVOICE -> StringInfo(R.string.settings_invoice_numbering_number_desc)
        DocumentType.ESTIMATE -> StringInfo(R.string.settings_estimate_numbering_number_desc)
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.settings_credit_memo_numbering_number_desc)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.settings_purchase_order_numbering_number_desc)
    }

val DocumentType.localizedResetSequence : CharSequence
    get() = when(this) {
        DocumentType.INVOICE -> StringInfo(R.string.settings_invoice_numbering_reset_sequence_desc)
        DocumentType.ESTIMATE -> StringInfo(R.string.settings_estimate_numbering_reset_sequence_desc)
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.settings_credit_memo_numbering_reset_sequence_desc)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.settings_purchase_order_numbering_reset_sequence_desc)
    }

fun DocumentType.getLocalizedDocumentNumberWarning(newNumber: String) : CharSequence = when(this) {
    DocumentType.INVOICE -> StringInfo(R.string.settings_invoice_numbering_reset_sequence_dialog_message, newNumber)
    DocumentType.ESTIMATE -> StringInfo(R.string.settings_estimate_numbering_reset_sequence_dialog_message, newNumber)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.settings_credit_memo_numbering_reset_sequence_dialog_message, newNumber)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.settings_purchase_order_numbering_reset_sequence_dialog_message, newNumber)
}

val DocumentType.localizedName: CharSequence get() = when(this) {
    DocumentType.INVOICE -> StringInfo(R.string.invoice)
    DocumentType.ESTIMATE -> StringInfo(R.string.estimate)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.credit_memo)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.purchase_order)
}

@get:StringRes
val DocumentType.documentListTitle: Int get() = when(this) {
    DocumentType.INVOICE -> R.string.toolbar_title_invoice_list
    DocumentType.ESTIMATE -> R.string.toolbar_title_estimates_list
    DocumentType.CREDIT_MEMO -> R.string.toolbar_title_credit_memo_list
    DocumentType.PURCHASE_ORDER -> R.string.toolbar_title_purchase_order_list
}

/**
 * Addresses from the billing email field that getValidEmails accepts; hasValidEmails below is true
 * when at least one remains.
 */
val Document.Content.Billing?.validEmails: List<String>
    get() {
        return this?.email.getValidEmails()
    }

val Document.Content.Billing?.hasValidEmails: Boolean
    get() {
        return validEmails.isNotEmpty()
    }

/**
 * Signature caption for the company or the client signature. A printed name and a date give
 * "<name> - <date>", a blank name gives the date alone, and a missing signature gives an empty
 * string.
 */
fun Document?.formattedSignatureLabels(companySignature: Boolean): String {
    return this?.let {
        var preText = ""
        val name = if (companySignature) {
            content.companySignature?.printedName.orEmpty()
        } else {
            content.clientSignature?.printedName.orEmpty()
        }
        val date = if (companySignature) {
            content.companySignature?.date?.formatLongAbbr(Locales.app).orEmpty()
        } else {
            content.clientSignature?.date?.formatLongAbbr(Locales.app).orEmpty()
        }
        if (name.isNotBlank()) {
            preText += "$name - "
        }
        "$preText$date"
    }.orEmpty()
}

/**
 * Detail-screen headers are picked from header.type rather than docType; a null document or header
 * gives an empty string.
 */
fun Document?.documentDetailDateHeader(): CharSequence = when (this?.header?.type) {
    DocumentType.INVOICE ->  StringInfo(R.string.invoice_details_header_date)
    DocumentType.ESTIMATE ->  StringInfo(R.string.estimate_details_header_date)
    DocumentType.CREDIT_MEMO ->  StringInfo(R.string.credit_memo_details_header_date)
    DocumentType.PURCHASE_ORDER ->  StringInfo(R.string.purchase_order_details_header_date)
    else -> ""
}

fun Document?.documentDetailNumberHeader(): CharSequence = when (this?.header?.type) {
    DocumentType.INVOICE ->  StringInfo(R.string.invoice_details_header_number)
    DocumentType.ESTIMATE ->  StringInfo(R.string.estimate_details_header_number)
    DocumentType.CREDIT_MEMO ->  StringInfo(R.string.credit_memo_details_header_number)
    DocumentType.PURCHASE_ORDER ->  StringInfo(R.string.purchase_order_details_header_number)
    else -> ""
}

/**
 * Proposed PDF file in the app's document folder: localized type name, underscore, sanitized
 * number and ".pdf", lowercased with the English locale so the result does not change with the
 * device locale. Type name "Invoice" and number "1042" give "invoice_1042.pdf"; a missing number
 * gives a name ending in "_.pdf".
 */
fun Document.getProposedPdfFile() = java.io.File(
        App.INSTANCE.getDocumentFolder(),
        "${this.header.type.localisedName}_${(content.docNumber?.sanitiseForFileName() ?:
                "")}.pdf".lowercase(Locale.ENGLISH)
    )

/**
 * Same file as getProposedPdfFile, exposed to Java under the getter name proposedPdfFile.
 */
@get:JvmName("proposedPdfFile")
val Document.proposedPdfFile: java.io.File
    get() = getProposedPdfFile()

/**
 * Builds the email intent with EmailIntentBuilder from this document, the settings, the email
 * feature set and the attachment files.
 */
fun Document.getIntentForEmail(settings: Settings, featureSet: FeatureSet.EMAIL, attachments: List<java.io.File>): Intent =
    EmailIntentBuilder
        .forDocument(this, settings, featureSet, attachments)
        .build()

/**
 * True when either signature carries a legacy signed PDF value; false when both are absent or the
 * document is null.
 */
val Document?.hasLegacySignedPdf: Boolean
    get() = !(this?.content?.clientSignature?.signedPdfLegacySupport == null
            && this?.content?.companySignature?.signedPdfLegacySupport == null)

val Document?.totalPayableFormatted: String
    get() = this?.let { calculation.totalPayable.displayTextAsMoney(content.settings.currencyCode) }.orEmpty()

val Document?.outstandingBalanceFormatted: String
    get() = this?.let {
        calculation.payments.outstandingBalance.displayTextAsMoney(content.settings.currencyCode)
    }.orEmpty()

/**
 * The attachment and item limits come from LimitTotal, and each counts as reached once the count
 * equals or exceeds its value.
 */
val Document.attachmentsLimitReached : Boolean get() =
    content.attachments.size >= LimitTotal.DOCUMENT_ATTACHMENT_COUNT.intValue

val Document.itemsLimitReached : Boolean
    get() = content.items.size >= LimitTotal.DOCUMENT_ITEM_COUNT.intValue

/**
 * Filter text is the billing name and email joined by a space and trimmed, so a document with only
 * an email yields just that email.
 */
val Document.filterableComponent: String get() =
    "${this.content.billing.name.orEmpty()} ${this.content.billing.email.orEmpty()}".trim()

/**
 * Shipping applies only when the settings enable it and the document is not a credit memo.
 */
val Document?.hasShippingEnabled : Boolean
    get() = (this?.content?.settings?.showShipping == true && docType != DocumentType.CREDIT_MEMO)

/**
 * Shipping summary: address lines joined with ", ", the amount only when above zero, then ship
 * date, tracking, ship-via and FOB, with blank parts dropped. When nothing is left, or the
 * document is null, the shipping details hint string is returned instead.
 */
fun Document?.getShippingDetailsText(): CharSequence {
    return this?.let {
        val composedValues = appendShippingAndJobLabel(arrayOf(
            content.shippingDetails?.address.orEmpty().split("\n").joinToString(", "),
            (if ((content.shippingDetails?.amount ?: 0) > 0)
                (content.shippingDetails?.amount ?: 0).displayTextAsMoney(content.settings.currencyCode)
            else ""),
            content.shippingDetails.formatShippingDate().orEmpty(),
            content.shippingDetails?.tracking.orEmpty(),
            content.shippingDetails?.shipVia.orEmpty(),
            content.shippingDetails?.fob.orEmpty())
        )
        return if (composedValues.isBlank()) {
            StringInfo(R.string.invoice_header_shipping_details_hint)
        } else {
            composedValues
        }
    } ?: StringInfo(R.string.invoice_header_shipping_details_hint)
}

/**
 * Drops blank values, then joins the rest with the separator, so the result never has empty gaps
 * between separators.
 */
private fun appendShippingAndJobLabel(values: Array<String>, separator: String = ", "): String {
    return values
        .filter { it.isNotBlank() }
        .joinToString(separator = separator)
}

/**
 * Caption for the current sort. With a date filter, the filtered variant is used and gets the year
 * of the filter's lower bound. Null sorting or a null sort type gives an empty string.
 */
val DocumentSorting?.sortingLabel: CharSequence
    get() {
        val sortType = this?.sortType ?: return ""
        val dateFilter = this.dateFilter
        return when (sortType) {
            DocumentSorting.SortType.DOCUMENT_DATE -> {
                if (dateFilter != null) {
                    StringInfo(R.string.document_list_sorted_by_doc_date_filtered, dateFilter.lowerBound.year())
                } else StringInfo(R.string.document_list_sorted_by_doc_date)
            }
            DocumentSorting.SortType.DOCUMENT_NUMBER -> {
                if (dateFilter != null) {
                    StringInfo(R.string.document_list_sorted_by_doc_number_filtered, dateFilter.lowerBound.year())
                } else StringInfo(R.string.document_list_sorted_by_doc_number)
            }
            DocumentSorting.SortType.BILLING_NAME -> {
                if (dateFilter != null) {
                    StringInfo(R.string.document_list_sorted_by_billing_name_filtered, dateFilter.lowerBound.year())
                } else StringInfo(R.string.document_list_sorted_by_billing_name)
            }
            DocumentSorting.SortType.PAID_DATE -> {
                if (dateFilter != null) {
                    StringInfo(R.string.document_list_sorted_by_paid_date_filtered, dateFilter.lowerBound.year())
                } else StringInfo(R.string.document_list_sorted_by_paid_date)
            }
            DocumentSorting.SortType.DUE_DATE -> {
                if (dateFilter != null) {
                    StringInfo(R.string.document_list_sorted_by_due_date_filtered, dateFilter.lowerBound.year())
                } else StringInfo(R.string.document_list_sorted_by_due_date)
            }
        }
    }

/**
 * Total caption from listGenericTotalLabel on the date filter, which is null when the sorting or
 * its filter is null.
 */
val DocumentSorting?.listTotalLabel: CharSequence get() =
    this?.dateFilter.listGenericTotalLabel

/**
 * Source document preview, kept only when it has a reference and its header state is not DELETED;
 * otherwise null, which also makes sourceDocumentServerId null and sourceDocumentLabel empty.
 */
val Document?.validSourceDocument: Document.DocumentPreview? get() =
    this?.sourceDocumentPreview?.let {
        if(it.hasReference && it.header.state != BaseCommonHeader.State.DELETED) it else null
    }

val Document?.sourceDocumentServerId: String? get() =
    this?.validSourceDocument?.referencedServerId

/**
 * Says where the document came from, with the source number: an estimate that became an invoice
 * reads as converted, every other source as copied.
 */
val Document?.sourceDocumentLabel: CharSequence get() =
    this?.validSourceDocument?.let {
        val formattedDocumentNumber = it.content.documentNumber
        when(it.header.type) {
            DocumentType.INVOICE -> StringInfo(R.string.document_link_copied_from_invoice, formattedDocumentNumber)
            DocumentType.ESTIMATE -> if(this.isInvoice)
                StringInfo(R.string.document_link_converted_from_estimate, formattedDocumentNumber) else
                StringInfo(R.string.document_link_copied_from_estimate, formattedDocumentNumber)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.document_link_copied_from_credit_memo, formattedDocumentNumber)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.document_link_copied_from_purchase_order, formattedDocumentNumber)
        }
    } ?: ""

/**
 * The source link is shown only for an invoice made from an estimate.
 */
val Document?.shouldShowSourceDocumentLink: Boolean get() =
    (this?.validSourceDocument?.header?.type ==  DocumentType.ESTIMATE) &&
        (this?.header?.type == DocumentType.INVOICE)

val Document?.docNumberLabel: CharSequence
    get() = this?.let {
        StringInfo(R.string.document_number_label, content.docNumber.orEmpty())
    } ?: ""

/**
 * True when the document currency code equals the company currency from Locales.
 */
val Document?.isInCompanyCurrency: Boolean get() =
    this?.content?.settings?.currencyCode == Locales.companyCurrency

/**
 * Payment counts as enabled when PayPal, card or bank transfer is enabled for this document in the
 * company payment settings.
 */
fun Document.isPaymentEnabled(settings: Settings) : Boolean {
    val payments = settings.content.companySettings.payments
    return payments.isPaypalEnabledForDocument(this) ||
        payments.isCardPaymentsEnabledForDocument(this) ||
        payments.isBankTransferEnabledForDocument(this)
}

val Document?.isSent get() = this?.states?.email != Document.States.Email.UNSENT

/**
 * Deposits are supported for invoices and estimates.
 */
val Document?.supportsDeposit : Boolean get() = this.isInvoice || this.isEstimate

/**
 * Header for the payment request screen; only invoices and estimates have one, a null document
 * gives an empty string and other types throw.
 */
val Document?.editPaymentRequestHeader: CharSequence get() = when(docType) {
    DocumentType.INVOICE -> StringInfo(R.string.deposit_screen_header_invoice)
    DocumentType.ESTIMATE -> StringInfo(R.string.deposit_screen_header_estimate)
    null -> ""
    else -> throw IllegalStateException("Unsupported document type: ${docType}")
}

/**
 * Invoices always use the payable email message; estimates use it only while their deposit is
 * unpaid.
 */
val Document?.shouldShowPayableEmailMessage: Boolean get() =
    this.isInvoice || this?.asEstimate?.let { it.isDepositUnpaid } ?: false

/**
 * Invoices use the due date from their states; every other type uses its document date.
 */
val Document.dueDate: Date get() = when(docType) {
    DocumentType.INVOICE -> this.asInvoice!!.states.dueDate!!
    DocumentType.ESTIMATE -> this.asEstimate!!.content.docDate
    DocumentType.CREDIT_MEMO -> this.asCreditMemo!!.content.docDate
    DocumentType.PURCHASE_ORDER -> this.asPurchaseOrder!!.content.docDate
}

/**
 * SMS title by type, with the client variant when a billing name is set; an empty or null name
 * picks the variant without a client.
 */
val Document.messageTitle: CharSequence? get() {
    val type = docType
    val clientless = content.billing.name.isNullOrEmpty()
    return when {
        type == DocumentType.INVOICE && clientless -> StringInfo(R.string.messaging_invoice_title, content.docNumber.orEmpty())
        type == DocumentType.INVOICE && !clientless -> StringInfo(R.string.messaging_invoice_title_with_client, content.docNumber.orEmpty(),
            content.billing.name.orEmpty())
        type == DocumentType.ESTIMATE && clientless -> StringInfo(R.string.messaging_estimate_title, content.docNumber.orEmpty())
        type == DocumentType.ESTIMATE && !clientless -> StringInfo(R.string.messaging_estimate_title_with_client, content.docNumber.orEmpty(),
            content.billing.name.orEmpty())
        type == DocumentType.CREDIT_MEMO && clientless -> StringInfo(R.string.messaging_credit_memo_title, content.docNumber.orEmpty())
        type == DocumentType.CREDIT_MEMO && !clientless -> StringInfo(R.string.messaging_credit_memo_title_with_client, content.docNumber.orEmpty(),
            content.billing.name.orEmpty())
        type == DocumentType.PURCHASE_ORDER && clientless -> StringInfo(R.string.messaging_purchase_order_title, content.docNumber.orEmpty())
        type == DocumentType.PURCHASE_ORDER && !clientless -> StringInfo(R.string.messaging_purchase_order_title_with_client, content.docNumber.orEmpty(),
            content.billing.name.orEmpty())
        else -> null
    }
}

/**
 * SMS text with the portal link. An invoice that is overdue, sent and not fully paid gets the
 * overdue wording with the document date. A non-blank company name is added after a blank line.
 */
val Document.messageText: CharSequence get() {
    val link = links.portalUrl
    // check throws IllegalStateException for a blank portal link, so a link must exist before a
    // message is composed.
    check(!link.isBlank()) { "Link must not be blank" }
    val company = content.companyInfo.companyName?.let { if (it.isNotBlank()) it else null }
    val from = company?.let { "\n\n$it" }.orEmpty()

    return when(docType) {
        DocumentType.INVOICE ->
            if (isOverdue && isSent && !isInvoiceAndFullyPaid)
                StringInfo(R.string.document_invoice_overdue_sms_message, documentDateFormatted, link, from)
            else
                StringInfo(R.string.document_invoice_sms_message, link, from)
        DocumentType.ESTIMATE -> StringInfo(R.string.messaging_estimate_text, link)
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.messaging_credit_memo_text, link)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.messaging_purchase_order_text, link)
    }
}

/**
 * Message text with a greeting. With withRevisedCopy, invoices and estimates go to the helpers
 * below and the other types to their revised templates. Without it the result matches messageText,
 * except the company name is passed as it is rather than after two newlines.
 */
fun Document.generateMessageText(withRevisedCopy: Boolean, settings: Settings): CharSequence {
    val document = this
    val link = document.links.portalUrl
    check(!link.isBlank()) { "Link must not be blank" }
    // The greeting uses the first word of the client's billing name, and the no-name greeting when
    // that chain yields null.
    val clientName = document.content.billing.client?.customerBillingName?.firstWord
    val message = if (clientName == null) {
        StringInfo(R.string.revised_document_message_greeting_no_name)
    } else {
        StringInfo(R.string.revised_document_message_greeting_with_name, clientName)
    }
    // A blank company name becomes an empty string, so templates never receive a whitespace-only
    // name.
    val company = document.content.companyInfo.companyName?.let { if (it.isNotBlank()) it else null }.orEmpty()

    if (withRevisedCopy) {
        return when (document.docType) {
            DocumentType.INVOICE -> generateRevisedMessageTextForInvoice(document, message, company, link, settings)
            DocumentType.ESTIMATE -> generateRevisedMessageTextForEstimate(document, message, link, company, settings)
            DocumentType.CREDIT_MEMO -> StringInfo(R.string.revised_document_credit_memo_sms_message, message, link, company)
            DocumentType.PURCHASE_ORDER -> StringInfo(R.string.revised_document_purchase_order_sms_message, message, link, company)
        }
    }

    return when (document.docType) {
        DocumentType.INVOICE ->
            if (document.isOverdue && document.isSent && !document.isInvoiceAndFullyPaid)
                StringInfo(R.string.document_invoice_overdue_sms_message, document.documentDateFormatted, link, company)
            else
                StringInfo(R.string.document_invoice_sms_message, link, company)
        DocumentType.ESTIMATE -> StringInfo(R.string.messaging_estimate_text, link)
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.messaging_credit_memo_text, link)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.messaging_purchase_order_text, link)
    }
}

/**
 * Revised invoice text. An invoice that is overdue, sent and not fully paid gets the overdue
 * wording with the document date, online or offline by payment settings. Otherwise the online
 * wording needs an unpaid invoice and enabled payments, so a fully paid invoice always gets the
 * offline variant.
 */
private fun generateRevisedMessageTextForInvoice(document: Document, greeting: StringInfo, company: String, link: String, settings: Settings): CharSequence {
    return if (document.isOverdue && document.isSent && !document.isInvoiceAndFullyPaid) {
        if (document.isPaymentEnabled(settings)) {
            StringInfo(
                R.string.revised_document_invoice_overdue_with_online_payments_sms_message,
                greeting, document.content.docDate.formatLongAbbr(Locales.app), link, company
            )
        } else {
            StringInfo(
                R.string.revised_document_invoice_overdue_with_offline_payments_sms_message,
                greeting, document.content.docDate.formatLongAbbr(Locales.app), link, company
            )
        }
    } else {
        if (document.isInvoiceAndFullyPaid.not() && document.isPaymentEnabled(settings)) {
            StringInfo(R.string.revised_document_invoice_with_online_payments_sms_message, greeting, link, company)
        } else {
            StringInfo(R.string.revised_document_invoice_with_offline_payments_sms_message, greeting, link, company)
        }
    }
}

/**
 * Revised estimate text. With no deposit, the plain message. With an overdue deposit, the overdue
 * message with the document date. Otherwise the online or offline deposit message, chosen by
 * payment settings, carrying the rounded deposit percentage, the total and the document date.
 */
private fun generateRevisedMessageTextForEstimate(document: Document, greeting: StringInfo, link: String, company: String, settings: Settings): CharSequence {
    return if (document.hasDeposit) {
        if (document.depositOverdue) {
            StringInfo(
                R.string.revised_document_estimate_deposit_overdue_sms_message,
                greeting, document.content.docDate.formatLongAbbr(Locales.app), link, company
            )
        } else {
            if (document.isPaymentEnabled(settings)) {
                StringInfo(
                    R.string.revised_document_estimate_online_deposit_sms_message,
                    greeting,
                    document.displayDepositPercentageAmountRounded,
                    document.getTotalAmountFormatted(),
                    document.content.docDate.formatLongAbbr(Locales.app),
                    link,
                    company
                )
            } else {
                StringInfo(
                    R.string.revised_document_estimate_offline_deposit_sms_message,
                    greeting,
                    document.displayDepositPercentageAmountRounded,
                    document.getTotalAmountFormatted(),
                    document.content.docDate.formatLongAbbr(Locales.app),
                    link,
                    company
                )
            }
        }
    } else {
        StringInfo(R.string.revised_document_estimate_no_deposit_sms_message, greeting, link, company)
    }
}

/**
 * Label for documents not yet on the server: offline with the feature on, pending otherwise, both
 * with white and ghost badge colours.
 */
private fun getOfflineLabel(isPaymentStatusFeatureEnabled: Boolean?): LabelInfo {
    return if (isPaymentStatusFeatureEnabled == true) {
        LabelInfo(
                StringInfo(R.string.list_item_status_offline),
                R.attr.neutralSupportColor,
                LabelDrawableInfo(R.color.pureWhiteColor, R.color.ghostColor)
        )
    } else {
        LabelInfo(
                StringInfo(R.string.list_item_status_pending),
                R.attr.informationSupportColor,
                LabelDrawableInfo(R.color.pureWhiteColor, R.color.ghostColor)
        )
    }
}

/**
 * Discounts are offered on invoices and estimates.
 */
val Document.isDiscountAvailable: Boolean @JvmName("isDiscountAvailable") get() = isInvoice || isEstimate

/**
 * Reminder status line, only for unpaid invoices with a billing reference; all other documents get
 * null. Disabled reminders give the disabled text. Otherwise the earliest scheduled reminder is
 * shown, or, if none is scheduled, the latest sent one. No reminders object, or two empty lists,
 * gives null.
 */
fun Document.paymentRemindersReflectiveState(): CharSequence? {
    // The Invoice cast is reached only after !isInvoice is false, because || stops at the first
    // true operand.
    if (!isInvoice || (this as Invoice).calculation.payments.isFullyPaid || content.billing.reference == null) {
        return null
    }
    if (content.settings.remindersDisabled) {
        return StringInfo(R.string.document_payment_reminders_disabled)
    } else {
        reminders?.run {
            if (scheduled.isNotEmpty()) {
                return StringInfo(R.string.document_payment_reminders_next_schedule, scheduled.minByOrNull { it.time }.formatShort(Locales.app))
            } else if (sent.isNotEmpty()) {
                return StringInfo(R.string.document_payment_reminders_last_schedule, sent.maxByOrNull { it.time }.formatShort(Locales.app))
            }
        }
    }

    return null
}

// Strips everything except letters, digits, '-' and '_' from both name parts
val Document.attachmentName : CharSequence get() = this.docType.localizedName.toString().lowercase(Locale.getDefault())
    .replace(Regex("[^A-Za-z0-9-_]"), "").let { sanitizedDocName ->
        this.content.docNumber.orEmpty().lowercase(Locale.getDefault())
                .replace(Regex("[^A-Za-z0-9-_]"), "")
                .let { sanitizedDocNumber -> StringInfo(R.string.document_attachment_name_format, sanitizedDocName, sanitizedDocNumber) }
    }

val DocumentType.savedNotification: CharSequence get() = when(this) {
    DocumentType.INVOICE -> StringInfo(R.string.edit_invoice_saved_notification)
    DocumentType.ESTIMATE -> StringInfo(R.string.edit_estimate_saved_notification)
    DocumentType.CREDIT_MEMO -> StringInfo(R.string.edit_credit_memo_saved_notification)
    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.edit_purchase_order_saved_notification)
}

/**
 * Email subject: the dotted template when a company name is set, the plain one otherwise, each
 * given the type-and-number label and the company name.
 */
val Document.emailSubject: CharSequence
    get() {
        val companyName = content.companyInfo.companyName
        val varient = if (!companyName.isNullOrBlank()) R.string.document_email_subject_with_dot else R.string.document_email_subject_no_dot
        return StringInfo(varient, docTypeAndNumberLabel, content.companyInfo.companyName)
    }

/**
 * Send menu title for this type, filled with the document number or an empty one.
 */
val Document.sendMenuTitle: CharSequence get() {
    return when (docType) {
        DocumentType.INVOICE -> StringInfo(R.string.document_send_invoice_title, content.docNumber.orEmpty())
        DocumentType.ESTIMATE -> StringInfo(R.string.document_send_estimate_title, content.docNumber.orEmpty())
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.document_send_credit_memo_title, content.docNumber.orEmpty())
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.document_send_purchase_order_title, content.docNumber.orEmpty())
    }
}
