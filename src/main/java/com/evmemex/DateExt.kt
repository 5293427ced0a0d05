@file:JvmName("DateExtKt")

package com.evmemex

import android.text.format.DateFormat.getBestDateTimePattern
import com.evmemex.invoice2goplus.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

private const val RELATIVE_DAYS_LIMIT = 7

private fun Date?.format(format: DateFormat): String = this?.let { format.format(it) }.orEmpty()

private fun Date?.formatSkeleton(skeleton: String, locale: Locale): String =
    format(SimpleDateFormat(getBestDateTimePattern(locale, skeleton), locale))

/**
 * A new Calendar set to this date, in the default time zone.
 */
val Date.calendarInstance: Calendar
    get() = Calendar.getInstance().also { it.time = this }

/**
 * The same day at midnight: the date without its time of day.
 */
fun Calendar.toTimeZoneLess(): Calendar = (clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Date.toTimeZoneLess(): DateTimeZoneLess =
    DateTimeZoneLess().also { it.time = calendarInstance.toTimeZoneLess().timeInMillis }

fun Date.copyAndAddDays(days: Int): Date = calendarInstance.apply { add(Calendar.DAY_OF_MONTH, days) }.time

fun Date.year(): Int = calendarInstance.get(Calendar.YEAR)

/**
 * Days from other to this date, negative when this date is earlier. With countPartial false only
 * the calendar days count, so 23:00 and 01:00 of the next day are one day apart.
 */
fun Date.daysDifferenceWith(other: Date, countPartial: Boolean = true): Long =
    if (countPartial) {
        TimeUnit.MILLISECONDS.toDays(time - other.time)
    } else {
        val from = other.calendarInstance.toTimeZoneLess().timeInMillis
        val to = calendarInstance.toTimeZoneLess().timeInMillis
        // Rounded, so a day that lasts 23 or 25 hours still counts as one.
        Math.round((to - from) / TimeUnit.DAYS.toMillis(1).toDouble())
    }

fun Date.isWithinRange(range: DateRange, inclusiveStart: Boolean, inclusiveEnd: Boolean): Boolean {
    val afterStart = if (inclusiveStart) !before(range.lowerBound) else after(range.lowerBound)
    val beforeEnd = if (inclusiveEnd) !after(range.upperBound) else before(range.upperBound)
    return afterStart && beforeEnd
}

/**
 * The tax year this date falls in: the calendar year for a 1 January start, otherwise the year in
 * which the tax year ends (as DateRange.getTaxYearRange counts it).
 */
fun Date.getTaxYear(taxMonth: Int, taxDay: Int): Int {
    val year = year()
    if (taxMonth == 1 && taxDay == 1) return year
    val start = Calendar.getInstance().toTimeZoneLess().apply { set(year, taxMonth - 1, taxDay) }
    return if (before(start.time)) year else year + 1
}

fun DateRange.getStartYear(): Int = lowerBound.year()

fun Date?.formatShort(locale: Locale): String = format(DateFormat.getDateInstance(DateFormat.SHORT, locale))

fun Date?.formatLongAbbr(locale: Locale): String = format(DateFormat.getDateInstance(DateFormat.MEDIUM, locale))

fun Date?.formatLongMonth(locale: Locale): String = format(DateFormat.getDateInstance(DateFormat.LONG, locale))

fun Date?.formatFull(locale: Locale): String = format(DateFormat.getDateInstance(DateFormat.FULL, locale))

fun Date?.formatLongNumeric(locale: Locale): String = formatSkeleton("ddMMyyyy", locale)

fun Date?.formatTimeShort(locale: Locale): String = format(DateFormat.getTimeInstance(DateFormat.SHORT, locale))

fun Date?.formatScheduleMonth(locale: Locale): String = formatSkeleton("MMMMyyyy", locale)

fun Date?.formatExpense(locale: Locale): String = formatLongAbbr(locale)

fun Date?.formatForExpenseItems(): String = formatShort(Locales.app)

fun Date?.formatTimePaymentRevenue(locale: Locale): String =
    format(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale))

fun Date?.formatTrackedTimeDateHeader(locale: Locale, showYear: Boolean): String =
    formatSkeleton(if (showYear) "EEEMMMdyyyy" else "EEEMMMd", locale)

fun Date.getNextMonthAsString(locale: Locale): String =
    calendarInstance.apply { add(Calendar.MONTH, 1) }.time.formatSkeleton("MMMM", locale)

/**
 * The zone-less form the API uses, e.g. 2024-01-31.
 */
fun Date?.formatTimezoneLess(): String = format(I2GDateTypeAdapter.timeZoneLessDateFormat)

fun Date?.formatForSegment(): String = formatTimezoneLess()

val Date?.formatForZendesk: String
    get() = formatTimezoneLess()

/**
 * Start and end texts: times only when both fall on the same day, otherwise date and time.
 */
fun DateRange.formatSmartTime(locale: Locale): Pair<String, String> =
    if (lowerBound.daysDifferenceWith(upperBound, countPartial = false) == 0L) {
        lowerBound.formatTimeShort(locale) to upperBound.formatTimeShort(locale)
    } else {
        "${lowerBound.formatShort(locale)} ${lowerBound.formatTimeShort(locale)}" to
            "${upperBound.formatShort(locale)} ${upperBound.formatTimeShort(locale)}"
    }

/**
 * The same calendar day at midnight UTC, as date pickers working in UTC expect.
 */
fun Date.localToUTCDate(): Date {
    val local = calendarInstance
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.time
}

fun Date.utcToLocalDate(): Date {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also { it.time = this }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}

fun tryParse(format: DateFormat, text: String?): Date? =
    text?.let {
        try {
            format.parse(it)
        } catch (e: ParseException) {
            null
        }
    }

/**
 * The total label of a list, naming the year of its date filter when there is one.
 */
val DateRange?.listGenericTotalLabel: CharSequence
    get() = when (this) {
        null -> StringInfo(R.string.list_generic_total)
        else -> StringInfo(R.string.list_generic_total_filtered, getStartYear())
    }

/**
 * Describes this date relative to now, in calendar days. The first text given for the case
 * applies: today, yesterday, tomorrow, a past or a future day count; within a week of now the
 * relative texts are used, past that the absolute ones. Dates matching no given text fall back to
 * default with the day count, then to currentYearMessage for a date in the current year, else
 * null.
 */
fun Date.getRelativeDisplayDateWithParams(
    now: Date = Date(),
    today: (() -> CharSequence)? = null,
    withinADay: (() -> CharSequence)? = null,
    todayMessage: (() -> CharSequence)? = null,
    yesterday: (() -> CharSequence)? = null,
    yesterdayMessage: (() -> CharSequence)? = null,
    tomorrow: (() -> CharSequence)? = null,
    pastDays: ((Int) -> CharSequence)? = null,
    absolutePastWithDay: ((Int) -> CharSequence)? = null,
    past: ((Int) -> CharSequence)? = null,
    inPast: ((Int) -> CharSequence)? = null,
    absolutePastWithDays: (() -> CharSequence)? = null,
    futureDays: ((Int) -> CharSequence)? = null,
    futureDefault: ((Int) -> CharSequence)? = null,
    inFuture: ((Int) -> CharSequence)? = null,
    other: ((Int) -> CharSequence)? = null,
    default: ((Int) -> CharSequence)? = null,
    currentYearMessage: (() -> CharSequence)? = null
): CharSequence? {
    val days = daysDifferenceWith(now, countPartial = false).toInt()
    val count = abs(days)
    val relative = count <= RELATIVE_DAYS_LIMIT
    val text = when {
        days == 0 -> (today ?: withinADay ?: todayMessage)?.invoke()
        days == -1 && (yesterday ?: yesterdayMessage) != null -> (yesterday ?: yesterdayMessage)?.invoke()
        days == 1 && tomorrow != null -> tomorrow()
        days < 0 && relative -> (pastDays ?: absolutePastWithDay ?: past ?: inPast)?.invoke(count)
        days < 0 -> absolutePastWithDays?.invoke() ?: (past ?: inPast)?.invoke(count)
        else -> (futureDays ?: futureDefault ?: inFuture ?: other)?.invoke(count)
    }
    return text
        ?: default?.invoke(count)
        ?: currentYearMessage?.takeIf { year() == now.year() }?.invoke()
}

/**
 * True once 24 hours or more have passed since [savedTimeMillis].
 */
fun is24HoursElapsed(savedTimeMillis: Long): Boolean =
    System.currentTimeMillis() - savedTimeMillis >= TimeUnit.HOURS.toMillis(24)
