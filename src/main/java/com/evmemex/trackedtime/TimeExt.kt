/*
 * Formats tracked-time and appointment data for display and sharing. Durations in seconds become
 * hour and minute text, start dates become relative titles, and appointments become email or
 * message bodies and calendar insert intents. Most functions extend nullable receivers and return
 * an empty string, zero, null or a prompt when the receiver is null, so callers can chain them
 * without checks. convertSecondsToHoursAndMinutes feeds formatTimeEntryDuration, and getEndDate
 * (start plus duration) feeds formatSmartTimeWithDuration, getStartDateMonthlyRange and the
 * calendar export. Visible text comes from string resources through toStringInfo.
 */
package com.evmemex.trackedtime

import android.content.Intent
import android.provider.CalendarContract
import android.text.SpannableStringBuilder
import com.evmemex.DateRange
import com.evmemex.I2GEnvironment
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientHeroHeader
import com.evmemex.datastore.model.LabelInfo
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeType
import com.evmemex.deeplink.toRedirectionDeeplink
import com.evmemex.drawable.LabelDrawableInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.utils.NumberFormats
import com.evmemex.formatFull
import com.evmemex.formatShort
import com.evmemex.formatTimeShort
import com.evmemex.daysDifferenceWith
import com.evmemex.formatSmartTime
import com.evmemex.getRelativeDisplayDateWithParams
import com.evmemex.calendarInstance
import com.evmemex.formatScheduleMonth
import com.evmemex.toOneLine
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Returns the bulk "add x items" text only when more than one item is counted; a null header or a
 * count of 0 or 1 gives an empty string.
 */
fun ClientHeroHeader?.formatBulkAddBillable(): CharSequence {
    if (this != null && count > 1) {
        return R.string.tracked_time_billable_add_x_items.toStringInfo(count)
    }
    return ""
}

/**
 * Moves the date to the first day of its month at the minimum time fields, so 17 March 14:05
 * becomes 1 March 00:00:00.000 in the calendar's zone. MILLISECOND is set separately because the
 * six-argument set leaves it untouched.
 */
fun getMinimumDateOfCurrentMonth(date: Date): Date {
    return with(date.calendarInstance) {
        set(
            get(Calendar.YEAR),
            get(Calendar.MONTH),
            getActualMinimum(Calendar.DAY_OF_MONTH),
            getMinimum(Calendar.HOUR_OF_DAY),
            getMinimum(Calendar.MINUTE),
            getMinimum(Calendar.SECOND)
        )
        set(Calendar.MILLISECOND, getMinimum(Calendar.MILLISECOND))
        time
    }
}

/**
 * Mirrors the minimum version. getActualMaximum picks the real last day (28, 29, 30 or 31), and
 * the time fields go to 23:59:59.999.
 */
fun getMaximumDateOfCurrentMonth(date: Date): Date {
    return with(date.calendarInstance) {
        set(
            get(Calendar.YEAR),
            get(Calendar.MONTH),
            getActualMaximum(Calendar.DAY_OF_MONTH),
            getMaximum(Calendar.HOUR_OF_DAY),
            getMaximum(Calendar.MINUTE),
            getMaximum(Calendar.SECOND)
        )
        set(Calendar.MILLISECOND, getMaximum(Calendar.MILLISECOND))
        time
    }
}

/**
 * Setting DAY_OF_WEEK to firstDayOfWeek moves back to the start of the date's week, and adding six
 * days gives its last day. The range can therefore cross into the previous or next month.
 */
fun weekOfMonthHeader(date: Date): String {
    val calendar = date.calendarInstance
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    val weekStart = calendar.time.formatShort(Locales.app)
    calendar.add(Calendar.DAY_OF_MONTH, 6)
    return weekStart + " - " + calendar.time.formatShort(Locales.app)
}

fun Date?.displayMonth(): CharSequence {
    return formatScheduleMonth(Locales.app)
}

/**
 * Empty when the date is null or no relative date is produced. Today and yesterday get fixed
 * labels and current-year dates use formatShort. When clientName is given, the template that also
 * takes the client is chosen.
 */
fun Date?.formatTrackedTimeStartDate(locale: Locale, clientName: String? = null): String {
    if (this != null) {
        val relativeDate = getRelativeDisplayDateWithParams(
            todayMessage = { R.string.tracked_time_relative_date_today.toStringInfo() },
            yesterdayMessage = { R.string.tracked_time_relative_date_yesterday.toStringInfo() },
            currentYearMessage = { formatShort(locale) })
        if (relativeDate != null) {
            val time = formatTimeShort(locale)
            return when {
                clientName == null -> R.string.tracked_time_create_title.toStringInfo(
                    relativeDate,
                    time
                ).toString()
                else -> R.string.tracked_time_create_title_client.toStringInfo(
                    relativeDate,
                    time,
                    clientName
                ).toString()
            }.orEmpty()
        }
    }
    return ""
}

/**
 * Like formatTrackedTimeStartDate but with no yesterday label and no client variant; it always
 * uses the plain create-title template.
 */
fun Date?.formatTrackedTimeStartDateDetailPage(
    locale: Locale
): String {
    if (this != null) {
        val relativeDate = getRelativeDisplayDateWithParams(
            todayMessage = { R.string.tracked_time_relative_date_today.toStringInfo() },
            currentYearMessage = { formatShort(locale) })

        if (relativeDate != null) {
            val time = formatTimeShort(locale)
            return R.string.tracked_time_create_title.toStringInfo(
                relativeDate,
                time
            ).toString()
        }
    }
    return ""

}

/**
 * Chooses one of twelve templates from three inputs: whether the one-line contact address is
 * empty, whether the start is today, tomorrow or another day, and whether the short message
 * wording or the email wording is wanted.
 */
fun Appointment?.getEmailBody(useShortVersion: Boolean = false): CharSequence {
    if (this != null) {
        val today = Date()
        val startDate = content.startDate
        // Only 0 and 1 select the today and tomorrow templates. Every other value, negative ones
        // included, selects the dated template.
        val daysDifference = startDate.daysDifferenceWith(today, countPartial = false).toInt()

        val description = content.contact?.address
            .orEmpty()
            .toOneLine(" ")

        val template = if (description.isEmpty()) {
            when {
                daysDifference == 1 -> when {
                    useShortVersion -> R.string.appointment_message_template_tomorrow
                    else -> R.string.appointment_email_template_tomorrow
                }
                daysDifference == 0 -> when {
                    useShortVersion -> R.string.appointment_message_template_today
                    else -> R.string.appointment_email_template_today
                }
                else -> when {
                    useShortVersion -> R.string.appointment_message_template

                    else -> R.string.appointment_email_template
                }

            }
        } else {
            when {
                daysDifference == 1 -> when {
                    useShortVersion -> R.string.appointment_message_template_tomorrow_with_location
                    else -> R.string.appointment_email_template_tomorrow_with_location
                }
                daysDifference == 0 -> when {
                    useShortVersion -> R.string.appointment_message_template_today_with_location
                    else -> R.string.appointment_email_template_today_with_location
                }
                else -> when {
                    useShortVersion -> R.string.appointment_message_template_with_location

                    else -> R.string.appointment_email_template_with_location
                }

            }


        }

        // Argument order must match the templates: full date (dated templates only), then time,
        // then address. For three days ahead this gives [full date, time, address]; for tomorrow,
        // [time, address]. The address is passed even to templates without a location, where it is
        // empty.
        val params = ArrayList<CharSequence>()
        // Today and tomorrow templates don't include the full date
        if (daysDifference !in 0..1) {
            params.add(startDate.formatFull(Locales.app))
        }
        params.add(startDate.formatTimeShort(Locales.app))
        params.add(description)
        return template.toStringInfo(*params.toTypedArray())
    }
    return ""
}

/**
 * A null client or a null billing name both fall back to the "add client" prompt.
 */
fun Client?.getDisplayCreateTrackedTimeBillingName(): CharSequence {
    val billingName = this?.content?.billingName
    return when (billingName) {
        null -> R.string.tracked_time_create_add_client.toStringInfo()
        else -> billingName
    }
}

/**
 * Delegates with useShortVersion left false, so it returns the email wording.
 */
fun Appointment?.getHtmlEmailBody(): CharSequence {
    return getEmailBody()
}

fun Appointment?.formatSmartTimeWithDuration(): CharSequence {
    return if (this == null) {
        ""
    } else {
        // The range runs from start to start plus duration, and the header also carries the
        // short-form duration.
        val (start, end) = DateRange(content.startDate, content.getEndDate()).formatSmartTime(Locales.app)
        R.string.appointment_details_header_time.toStringInfo(start, end, content.duration.formatTimeEntryDuration())
    }
}

/**
 * Splits seconds into whole hours and leftover minutes, dropping any remaining seconds. For
 * example, 5430 s gives 1 hour, and 90 minutes % 60 gives 30 minutes. Null gives (0, 0).
 */
fun Long?.convertSecondsToHoursAndMinutes(): Pair<Long, Long> {
    if (this != null) {
        val unit = TimeUnit.SECONDS
        return unit.toHours(this) to unit.toMinutes(this) % 60
    }
    return Pair(0L, 0L)
}

/**
 * The long format always shows both plural parts, zeros included. The short format shows hours and
 * minutes, hours only when minutes are 0, or minutes only when hours are 0. For example, 7200 s
 * gives the hour-only text, and 45 s gives 0 minutes.
 */
fun Long?.formatTimeEntryDuration(longFormat: Boolean = false): CharSequence {
    if (this != null) {
        val (hours, minutes) = convertSecondsToHoursAndMinutes()
        return if (longFormat) {
            R.string.tracked_time_duration_format_long.toStringInfo(
                StringInfo(R.plurals.tracked_time_duration_format_hour, *arrayOf<Any>(hours), quantity = hours.toInt()),
                StringInfo(R.plurals.tracked_time_duration_format_minute, *arrayOf<Any>(minutes), quantity = minutes.toInt())
            )
        } else if (hours > 0) {
            if (minutes > 0) {
                R.string.tracked_time_duration_format_hour_minute.toStringInfo(hours, minutes)
            } else {
                R.string.tracked_time_duration_format_hour.toStringInfo(hours, minutes)
            }
        } else {
            R.string.tracked_time_duration_format_minute.toStringInfo(minutes)
        }
    }
    return ""
}

/**
 * True once elapsed equals or passes TrackedTimeService.TIME_LIMIT.
 */
fun TrackedTimeBus.Data.ServiceData.getHasReachedTimeLimit(): Boolean {
    return elapsed >= TrackedTimeService.TIME_LIMIT
}

/**
 * Builds "duration - short start date", or for appointments "time range with duration - date". It
 * appends " - billed" only when the flag is on and a billed document exists.
 */
fun Time?.formatListDisplayThirdLine(billedStatusEnabled: Boolean): CharSequence {
    if (this == null) {
        return ""
    }

    val builder = SpannableStringBuilder()

    if (!isAppointment) {
        builder.append(content.duration.formatTimeEntryDuration())
    } else {
        // The cast expects every Time typed APPOINTMENT to be an Appointment instance; anything
        // else throws ClassCastException.
        builder.append((this as Appointment).formatSmartTimeWithDuration().toString())
    }

    builder.append(" - ")
    builder.append(content.startDate.formatShort(Locales.app))

    if (billedStatusEnabled && billedDocument != null) {
        builder.append(" - ")
        builder.append(R.string.tracked_time_list_item_status_billed.toStringInfo())
    }

    return builder
}

/**
 * A reference without a loaded client shows "not available", and no client and no reference shows
 * the "add client" prompt. A null receiver has neither, so it gets the prompt.
 */
fun Time?.formatBillingName(): CharSequence {
    return when {
        !hasClient && hasClientReference -> R.string.tracked_time_client_not_available.toStringInfo()
        !hasClient && !hasClientReference -> R.string.tracked_time_create_add_client.toStringInfo()
        else -> billingName()
    }
}

fun Time?.billingName(): CharSequence {
    return this?.content?.billingClient?.client?.content?.billingName ?: ""
}


/**
 * Prefers the contact name and falls back to the billing client's name, then to empty.
 * Appointments with no client and no reference show the "add client" prompt.
 */
fun Appointment?.formatContactName(): CharSequence = when {
    hasClient || hasClientReference -> {
        val result = this?.content?.contact?.name ?: this?.content?.billingClient?.client?.content?.billingName
        result ?: ""
    }
    else -> {
        R.string.tracked_time_create_add_client.toStringInfo()
    }
}

val Time?.hasClient: Boolean
    get() = this?.content?.billingClient?.client != null

/**
 * Either a server id or a local id counts as a reference.
 */
val Time?.hasClientReference: Boolean
    get() = this?.content?.billingClient?.reference?.referencedServerId != null ||
            this?.content?.billingClient?.reference?.referencedLocalId != null


/**
 * Spans the entry's own start to start plus duration; a null receiver gives null.
 */
fun Time?.getStartDateMonthlyRange(): DateRange? {
    return if (this != null) DateRange(content.startDate, content.getEndDate()) else null
}

/**
 * Produces the full date of the lower bound followed by the smart start and end times; a null
 * range gives an empty string.
 */
fun DateRange?.formatBillToAppointmentDateTime(locale: Locale): String {
    if (this != null) {
        val (start, end) = formatSmartTime(locale)
        return R.string.appointment_billto_incl_datetime_content.toStringInfo(
            lowerBound.formatFull(locale), start, end
        ).toString()
    }
    return ""
}

/**
 * Only appointment-typed entries get the calendar icon; null, tracked-time and any other type get
 * the timer icon.
 */
fun Time?.getListIconRes(): Int {
    return if (!isTrackedTime && isAppointment) {
        com.evmemex.jobs.R.drawable.ic_calendar_today_black_24dp
    } else {
        com.evmemex.jobs.R.drawable.ic_timer_24dp
    }
}

fun Time?.formatBilledDateTime(locale: Locale): String {
    return getStartDateMonthlyRange().formatBillToAppointmentDateTime(locale)
}

/**
 * Adds the duration in seconds to the start: a 10:00 start with 5400 s ends at 11:30. Null content
 * or a null start returns the current time instead.
 */
fun Time.Content?.getEndDate(): Date {
    val startDate = this?.startDate
    if (this != null && startDate != null) {
        return with(startDate.calendarInstance) {
            add(Calendar.SECOND, this@getEndDate.duration.toInt())
            time
        }
    }
    return Date()

}

fun Time?.isBilled(): Boolean {
    return this?.billedDocument != null
}

val Time?.isAppointment: Boolean
    get() = this?.header?.type == TimeType.APPOINTMENT

val Time?.isTrackedTime: Boolean
    get() = this?.header?.type == TimeType.TRACKED_TIME

/**
 * Divides seconds by 3600 and rounds half-up to QUANTITY_EDIT's maximum fraction digits. 5400 s
 * gives 1.5; with two digits, 1000 s gives 0.28. Null gives 0.0.
 */
fun Time?.getDurationInHours(): Double {
    val duration = (this?.content?.duration ?: 0).toDouble()
    return duration.div(TimeUnit.HOURS.toSeconds(1)).toBigDecimal()
        .setScale(NumberFormats.QUANTITY_EDIT.maximumFractionDigits, RoundingMode.HALF_UP)
        .toDouble()
}

/**
 * The title uses formatContactName, so it may be the "add client" prompt. The location falls back
 * to empty, and begin and end are epoch milliseconds from start and getEndDate.
 */
fun Appointment.toExportIntent(env: I2GEnvironment): Intent {
    return Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, formatContactName())
        .putExtra(CalendarContract.Events.DESCRIPTION, toExportIntentDescription(env))
        .putExtra(CalendarContract.Events.EVENT_LOCATION, content.contact?.address ?: "")
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, content.startDate.time)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, content.getEndDate().time)
}

/**
 * Writes a phone line, an email line, a blank line if anything was written, the notes, another
 * blank line if anything was written, then the deeplink when serverId is non-empty. Order matters
 * because isNotEmpty checks the text built so far. Notes "Bring ladder" with a server id give
 * "Bring ladder\n\n" plus the link.
 */
private fun Appointment.toExportIntentDescription(env: I2GEnvironment): String {
    return buildString {

        content.contact
            ?.phone
            ?.orEmpty()
            ?.takeUnless { it.isEmpty() }
            ?.let { phone -> append(phone + "\n") }

        content.contact
            ?.email
            .orEmpty()
            .takeUnless { it.isEmpty() }
            ?.let { email -> append(email + "\n") }

        if (isNotEmpty()) {
            append("\n")
        }
        if (content.notes.isNotEmpty()) {
            append(content.notes + "\n")
        }
        if (isNotEmpty()) {
            append("\n")
        }

        serverId
            .orEmpty()
            .takeUnless { it.isEmpty() }
            ?.let { serverId ->
                append(TimeDeepLinkHandler.createDeeplinkForAppointment(serverId).toRedirectionDeeplink(env))
            }

    }
}

/**
 * The billed title is set only for a non-null appointment; the text colour and label background
 * are fixed.
 */
fun Appointment?.getLabelInfo(): LabelInfo {
    val title: CharSequence = if (this != null) R.string.appointment_schedule_billed.toStringInfo() else ""
    val textColor = com.evmemex.jobs.R.attr.primaryVariantColor
    val labelDrawableInfo = LabelDrawableInfo(com.evmemex.jobs.R.color.ghostColor)
    return LabelInfo(title, textColor, labelDrawableInfo)
}
