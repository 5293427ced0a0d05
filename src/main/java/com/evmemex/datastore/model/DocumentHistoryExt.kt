/*
 * Turns a document history entry into a one-line coloured label and flags due entries that have
 * passed. formatText picks a label string by entry type and pairs it with a relative date. It then
 * hands both to appendHistory, which joins them with a space and colours the label and the value
 * separately. Most types share one relative date computed up front. Due entries take their own
 * time-zone-less path, so they can read as today, tomorrow, overdue, or due in some number of
 * days.
 */
package com.evmemex.datastore.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.evmemex.DateTimeZoneLess
import com.evmemex.StringInfo
import com.evmemex.appendCompat
import com.evmemex.datastore.model.DocumentHistory.History
import com.evmemex.daysDifferenceWith
import com.evmemex.getRelativeDisplayDateWithParams
import com.evmemex.invoice2goplus.R
import com.evmemex.span.ForegroundColorAttrSpan
import com.evmemex.toTimeZoneLess
import java.util.Date

/**
 * Only entries of type DUE can count as overdue, and only when daysDifferenceWith, called from the
 * current time to the entry date with its flag off, gives a result greater than zero.
 */
fun DocumentHistory.History.isOverdue(): Boolean {
    return type == History.Type.DUE && Date().daysDifferenceWith(date, false) > 0
}

fun DocumentHistory.History.formatText(context: Context): CharSequence {
    // Computed once for every type, although the DUE branch never uses it; a null result from the
    // helper becomes an empty value text.
    val dateText = date.getRelativeDisplayDateWithParams(
            withinADay = { StringInfo(R.string.today_history_date_today) },
            inFuture = { count -> StringInfo(R.plurals.today_history_date_other_future, count, quantity = count) },
            past = { count -> StringInfo(R.plurals.today_history_date_other_past, count, quantity = count) }
    ) ?: ""

    // Normal entries draw the label in the primary text colour and the date in the secondary one.
    val colorAttrSpan = ForegroundColorAttrSpan(context, com.evmemex.datastore.R.attr.primaryTextColor)
    val valueColor = ForegroundColorAttrSpan(context, com.evmemex.datastore.R.attr.secondaryTextColor)

    return when (type) {
        History.Type.OPENED -> {
            val label = StringInfo(R.string.today_history_opened)
            SpannableStringBuilder().appendHistory(label, dateText, colorAttrSpan, valueColor)
        }

        History.Type.SENT -> {
            val label = StringInfo(R.string.today_history_sent)
            SpannableStringBuilder().appendHistory(label, dateText, colorAttrSpan, valueColor)
        }

        History.Type.NEXT_REMINDER -> {
            val label = StringInfo(R.string.today_history_next_reminder)
            SpannableStringBuilder().appendHistory(label, dateText, colorAttrSpan, valueColor)
        }

        History.Type.LAST_REMINDER -> {
            val label = StringInfo(R.string.today_history_last_reminder)
            SpannableStringBuilder().appendHistory(label, dateText, colorAttrSpan, valueColor)
        }

        History.Type.LAST_PAYMENT -> {
            // A last-payment entry missing either its amount or its currency yields an empty
            // string rather than a label without an amount.
            if (paymentAmount != null && paymentCurrency != null) {
                val amountText: CharSequence = paymentAmount.displayTextAsMoney(paymentCurrency)
                val label = StringInfo(R.string.today_history_last_payment, amountText)
                SpannableStringBuilder()
                        .appendHistory(label, dateText, colorAttrSpan, valueColor)
            } else {
                ""
            }
        }

        History.Type.DUE -> {
            // The due date and the current moment are both time-zone-less before the comparison,
            // and a null result from the helper makes the whole text empty. The past branch builds
            // two separate alert-colour spans, one per part, because a single span object can be
            // attached to only one range of a Spannable.
            date.toTimeZoneLess().getRelativeDisplayDateWithParams(
                    now = DateTimeZoneLess(),
                    today = {
                        SpannableStringBuilder().appendHistory(
                                StringInfo(R.string.today_history_due),
                                StringInfo(R.string.today_history_date_today),
                                colorAttrSpan, valueColor
                        )
                    },
                    tomorrow = {
                        SpannableStringBuilder().appendHistory(
                                StringInfo(R.string.today_history_due),
                                StringInfo(R.string.today_history_date_tomorrow),
                                colorAttrSpan, valueColor
                        )
                    },
                    inPast = { future ->
                        // overdue dates are shown in the alert colour
                        val dueDateInPast = StringInfo(R.string.today_history_overdue)
                        val dateInFuture = StringInfo(R.plurals.today_history_date_past_overdue, future, quantity = future)
                        SpannableStringBuilder().appendHistory(
                                dueDateInPast, dateInFuture,
                                ForegroundColorAttrSpan(context, com.evmemex.datastore.R.attr.alertTextColor),
                                ForegroundColorAttrSpan(context, com.evmemex.datastore.R.attr.alertTextColor)
                        )
                    },
                    other = { future ->
                        val dueDateInFuture = StringInfo(R.string.today_history_due_in)
                        val dateInFuture = StringInfo(R.plurals.today_history_date_other_future, future, quantity = future)
                        SpannableStringBuilder().appendHistory(dueDateInFuture, dateInFuture, colorAttrSpan, valueColor)
                    }
            ) ?: ""
        }
    }
}

private fun SpannableStringBuilder.appendHistory(
        label: CharSequence,
        value: CharSequence,
        labelColor: ForegroundColorAttrSpan,
        valueColor: ForegroundColorAttrSpan
): SpannableStringBuilder {
    // SPAN_EXCLUSIVE_EXCLUSIVE stops this span from spreading onto the space and value appended
    // right after it, so each part keeps its own colour.
    appendCompat(label, labelColor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(" ")
    appendCompat(value, valueColor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
