/*
 * Gives each appointment the week headers leading up to it: every week after the previous item's
 * week, or from the month's first week for the first item, through its own week, joined by blank
 * lines. An item that shares its predecessor's week number reuses the predecessor's text by
 * recursion, so all items in a week carry the text computed for the week's first item.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.app.databinding.IncludeAppointmentHeaderWeekBinding
import com.evmemex.datastore.model.Appointment
import com.evmemex.calendarInstance
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration2
import com.evmemex.trackedtime.weekOfMonthHeader
import com.evmemex.widget.SimpleAdapter2
import com.evmemex.widget.layoutInflater
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class AppointmentScheduleHeaderDecoration :
  GenericSectionHeaderDecoration2<Appointment, String, IncludeAppointmentHeaderWeekBinding>(
  { parent -> IncludeAppointmentHeaderWeekBinding.inflate(parent.layoutInflater, parent, false) },
  { text -> label.text = text }
) {
  // Lets the provider below call itself for the previous item
  private val lazyHeaderProvider by lazy { headerProvider }
  override val headerProvider: (Appointment, Int, SimpleAdapter2<Appointment>) -> String? = { item, adapterPosition, adapter ->
    val startDate = item.content.startDate
    val previous = adapter.data.getOrNull(adapterPosition - 1)
    val previousDate = previous
      ?.content
      ?.startDate
      ?: startDate.calendarInstance
        .also { calendar -> calendar.set(Calendar.DAY_OF_MONTH, 1) }
        .time
    val currentWeek = startDate.calendarInstance[Calendar.WEEK_OF_YEAR]
    val previousWeek = previousDate.calendarInstance[Calendar.WEEK_OF_YEAR]
    if (currentWeek == previousWeek && previous != null) {
      lazyHeaderProvider(previous, adapterPosition - 1, adapter)
    } else {
      val current = startDate.calendarInstance
      val past = previousDate.calendarInstance
      // Skips the previous item's own week, which already got its header. With the previous item
      // in week 10 and the current one in week 12, this gives headers for weeks 11 and 12,
      // formatted from dates on the previous item's weekday.
      if (previous != null) past.add(Calendar.WEEK_OF_YEAR, 1)
      val items = mutableListOf<String>()
      // Weeks are compared by their week-year: the week of Dec 27 may be week 1 of the next year.
      while (compareValuesBy(past, current, { it.weekYear }, { it[Calendar.WEEK_OF_YEAR] }) <= 0) {
        items.add(weekOfMonthHeader(past.time))
        past.add(Calendar.WEEK_OF_YEAR, 1)
      }
      // If the loop adds nothing, the result is an empty string, not null.
      items.joinToString("\n\n\n")
    }
  }
}
