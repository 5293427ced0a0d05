/*
 * Adds display and capability helpers over the settings model: a formatted tax-year start, a
 * 0-based month for Calendar, two checks for payment toggles and an AchDebit fee text.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.CompanySettings.Payments
import com.evmemex.datastore.model.CompanySettings.TaxYearStart
import com.evmemex.invoice2goplus.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Takes a Calendar for now, sets its month and day, and formats it as "dd MMM". Month 4, day 6
 * gives "06 Apr" in an English locale, and the year stays the current one.
 */
fun TaxYearStart.format(): String {
    val taxYearStartFormat: DateFormat = SimpleDateFormat("dd MMM", Locales.app)
    val calendar = Calendar.getInstance()
            .apply {
                set(Calendar.MONTH, calendarMonth)
                set(Calendar.DAY_OF_MONTH, day)
            }
    return taxYearStartFormat.format(calendar.time)
}

/**
 * Converts the 1-based month to Calendar's 0-based month, so 1 becomes 0, which is
 * Calendar.JANUARY.
 */
val TaxYearStart.calendarMonth: Int
    get() = month - 1

val Payments.canToggleFeePassThrough
       get() = cardPaymentsEnabled || i2gCcpEnabled

val Payments.canToggleTips
       get() = paypalEcEnabled || cardPaymentsEnabled

/**
 * Callable on a null AchDebit, which yields an empty string. Otherwise both fee bounds are
 * formatted with the same currencyCode, which may be null.
 */
val Payments.AchDebit?.feesDescription: CharSequence
       get() = this?.let {
           StringInfo(
                   R.string.settings_ach_debit_transaction_fee,
                   it.feesPercentage,
                   it.feesMinimum.displayTextAsMoney(it.currencyCode),
                   it.feesMaximum.displayTextAsMoney(it.currencyCode)
           )
       } ?: ""
