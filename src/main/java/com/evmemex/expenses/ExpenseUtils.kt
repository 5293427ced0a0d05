/*
 * Builds the three text lines of an expense list row, plus the date and total strings they use;
 * every helper accepts a null Expense and then yields empty text.
 */
package com.evmemex.expenses

import android.text.SpannableStringBuilder
import com.evmemex.Locales
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.formatShort

fun Expense?.formatListDisplayFirstLine(): CharSequence {
    return if (this != null) {
        SpannableStringBuilder().apply {
            // Null or blank merchant and category are skipped, and the separator appears only when
            // both are present: merchant Cafe with a blank category yields just Cafe.
            val hasMerchant = content.merchant?.isNotBlank() ?: false
            val hasCategory = content.category?.isNotBlank() ?: false

            if (hasMerchant) append(content.merchant ?: "")
            if (hasMerchant && hasCategory) append(" - ")
            if (hasCategory) append(content.category ?: "")
        }
    } else {
        ""
    }
}

fun Expense?.formatListDisplaySecondLine(): CharSequence {
    return this?.content?.description ?: ""
}

fun Expense?.formatListDisplayThirdLine(): CharSequence {
    return if (this != null) formatTotal() + " - " + formatDate() else ""
}

fun Expense?.formatDate(): String {
    // Falls back to empty text when formatShort gives null.
    return this?.let { it.content.date.formatShort(Locales.app) ?: "" } ?: ""
}

fun Expense?.formatTotal(): String {
    return this?.let { it.content.total.displayTextAsMoney(it.content.currency) } ?: ""
}
