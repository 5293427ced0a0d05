/*
 * Extension properties and functions over Estimate that derive its approval state, status icon and
 * label, linked converted invoice and deposit state, and build the text shown in list and preview
 * rows. Most take a nullable receiver, so callers can pass a missing estimate and get false, null
 * or empty text. getApprovedOrDeclinedInfo combines the status label with a tinted icon span.
 * markAsDone sends a status change through the DAO's mutate and combines it with markNotDirty.
 */
package com.evmemex.datastore.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.TextView
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.appendCompat
import com.evmemex.bindDrawable
import com.evmemex.datastore.R
import com.evmemex.formatShort
import com.evmemex.getColorFromAttribute
import com.evmemex.setBoundsFromFontMetrics
import com.evmemex.wrapAndSetTintCompat
import com.evmemex.js.markAsApprovedSync
import com.evmemex.js.markAsDeclinedSync
import com.evmemex.invoice2goplus.R as AppR

/**
 * A null estimate or null states counts as done here but not as pending, because null never equals
 * PENDING.
 */
val Estimate?.isDone: Boolean get() = this?.states?.status != Estimate.Status.PENDING
val Estimate?.isPending: Boolean get() = this?.states?.status == Estimate.Status.PENDING

val Estimate?.isApproved: Boolean get() = this?.states?.status == Estimate.Status.APPROVED
val Estimate?.isDeclined: Boolean get() = this?.states?.status == Estimate.Status.DECLINED

fun Estimate.statusIcon(): Int =
    when (states.status) {
        Estimate.Status.PENDING -> R.drawable.ic_schedule_24dp
        Estimate.Status.APPROVED -> R.drawable.ic_assignment_approve_24dp
        Estimate.Status.DECLINED -> R.drawable.ic_assignment_warn_24dp
    }

/**
 * When doneDate is null, approved and declined estimates fall back to the label without a date.
 */
fun Estimate.statusLabel(): CharSequence {
    val doneDate = states.doneDate?.formatShort(Locales.app)
    return when (states.status) {
        Estimate.Status.PENDING -> StringInfo(AppR.string.estimate_list_tab_pending)
        Estimate.Status.APPROVED -> doneDate
            ?.let { StringInfo(AppR.string.estimate_approved_on_date, it) }
            ?: StringInfo(AppR.string.estimate_approved)
        Estimate.Status.DECLINED -> doneDate
            ?.let { StringInfo(AppR.string.estimate_declined_on_date, it) }
            ?: StringInfo(AppR.string.estimate_declined)
    }
}

/**
 * Shows the document number of the converted invoice if there is one, otherwise the convert action
 * text.
 */
fun Estimate.convertLabel(): CharSequence = convertedInvoice
        ?.let {
            StringInfo(AppR.string.document_actions_converted_to_invoice, it.content.documentNumber)
        }
        ?: StringInfo(AppR.string.document_actions_convert_to_invoice)

/**
 * Only changes sub_line when a document is given and the flag is set; a document that is not an
 * Estimate gets empty text.
 */
fun configureEstimatePreviewSnippet(root: ViewGroup, document: Document?, isForEstimateSnippet: Boolean) {
    if (document != null && isForEstimateSnippet) {
        val bottomTextLine = root.findViewById<TextView>(AppR.id.sub_line)
        bottomTextLine?.apply {
            text = (document as? Estimate)?.getApprovedOrDeclinedInfo(false, context, paint) ?: ""
        }
    }
}

/**
 * A null estimate yields empty text. For a done estimate, forList picks the *_date resources
 * instead of the *_on_date ones, and a trailing icon is added only when the paint reports font
 * metrics; pending estimates use getFormattedListThirdRow(null).
 */
fun Estimate?.getApprovedOrDeclinedInfo(forList: Boolean, context: Context, textPaint: TextPaint): CharSequence {
    return this?.run {
        if (isDone) {
            SpannableStringBuilder().apply {
                val doneDate = states.doneDate?.formatShort(Locales.app)
                append(
                    if (isApproved) {
                        doneDate
                            ?.let { StringInfo(if (forList) AppR.string.estimate_approved_date else AppR.string.estimate_approved_on_date, it) }
                            ?: StringInfo(AppR.string.estimate_approved)
                    } else {
                        doneDate
                            ?.let { StringInfo(if (forList) AppR.string.estimate_declined_date else AppR.string.estimate_declined_on_date, it) }
                            ?: StringInfo(AppR.string.estimate_declined)
                    })
                // Trailing status icon, tinted and sized to the text's font metrics
                textPaint.fontMetricsInt?.apply {
                    append(" ")
                    val icon = if (isApproved) R.drawable.ic_check_black_24dp else R.drawable.ic_close_black_24dp
                    val checkDrawable by bindDrawable(icon)
                    // The !! throws if the theme attribute does not resolve to a color.
                    val iconColor = context.getColorFromAttribute(if (isApproved) R.attr.successIconColor else R.attr.alertSupportColor)!!.defaultColor
                    // mutate keeps the tint from changing other users of the same drawable.
                    val tinted = checkDrawable.mutate().wrapAndSetTintCompat(iconColor)
                    tinted.setBoundsFromFontMetrics(this)
                    appendCompat(" ", ImageSpan(tinted, DynamicDrawableSpan.ALIGN_BASELINE), 0)
                }
            }
        } else {
            getFormattedListThirdRow(null)
        }
    } ?: ""
}

/**
 * Only APPROVED and DECLINED are accepted; PENDING throws an IllegalStateException through error.
 */
fun EstimateDao.markAsDone(estimateId: String, newStatus: Estimate.Status) =
        when (newStatus) {
            Estimate.Status.APPROVED -> mutate(estimateId) {markAsApprovedSync()}
            Estimate.Status.DECLINED -> mutate(estimateId) {markAsDeclinedSync()}
            else -> error("Cannot mark estimates to $newStatus")
        }.combineWith(markNotDirty(estimateId))

/**
 * Sorted newest first by dateAdded, so the most recently linked invoice that is not deleted wins;
 * the result is null if there is none.
 */
val Estimate?.convertedInvoice: Document.DocumentPreview?
    get() = this?.linkedDocumentPreviews?.sortedByDescending { it.dateAdded }?.firstOrNull {
        it.document.header.type == DocumentType.INVOICE && it.document.header.state != BaseCommonHeader.State.DELETED
    }?.document

val Estimate?.isConverted: Boolean
    get() = this?.convertedInvoice != null

/**
 * A null estimate or a missing deposit makes both isDepositPaid and isDepositUnpaid false.
 */
val Estimate?.isDepositPaid: Boolean
    get() = this?.calculation?.payments?.deposit?.state == Document.Calculation.Payments.Deposit.State.PAID

val Estimate?.isDepositUnpaid: Boolean
    get() = this?.calculation?.payments?.deposit?.state == Document.Calculation.Payments.Deposit.State.UNPAID
