/*
 * Builds a bottom-placed label listing the weeks after the adapter's last appointment, through the
 * end of that appointment's month. It reads the final item whatever item and position are passed.
 * Each week is formatted by weekOfMonthHeader, and the labels are joined by blank lines; null
 * means no week remains.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.app.databinding.IncludeAppointmentHeaderWeekBinding
import com.evmemex.datastore.model.Appointment
import com.evmemex.calendarInstance
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration2
import com.evmemex.trackedtime.weekOfMonthHeader
import com.evmemex.widget.SimpleAdapter2
import com.evmemex.widget.layoutInflater
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class AppointmentScheduleFooterDecoration :
  GenericSectionHeaderDecoration2<Appointment, String, IncludeAppointmentHeaderWeekBinding>(
  { parent -> IncludeAppointmentHeaderWeekBinding.inflate(parent.layoutInflater, parent, false) },
  { text -> label.text = text }
) {
  override val headerPlacement: BasicSectionHeaderDecoration.Direction get() = BasicSectionHeaderDecoration.Direction.BOTTOM

  // Reads data[itemCount - 1], so it relies on the adapter holding at least one item.
  override val headerProvider: (Appointment, Int, SimpleAdapter2<Appointment>) -> String? = { _, _, adapter ->
    val last = adapter.data[adapter.itemCount - 1]
    val calendar = last.content.startDate.calendarInstance
    calendar.add(Calendar.WEEK_OF_YEAR, 1)
    val endOfMonth = last.content.startDate.calendarInstance
    endOfMonth.set(
      Calendar.DAY_OF_MONTH,
      endOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
    )
    // Moves on to the first day of the following week, so the weeks are compared by date even
    // where the week holding December 31 counts as week 1 of the next year.
    endOfMonth.add(Calendar.DAY_OF_MONTH, 7 - (endOfMonth.get(Calendar.DAY_OF_WEEK) - endOfMonth.firstDayOfWeek + 7) % 7)
    val items = mutableListOf<String>()
    while (calendar.before(endOfMonth)) {
      // Take Sunday-first weeks and a last start on the 10th of a 31-day month that ends on a
      // Wednesday. The end-of-month shift is 7 - 3 = 4 days, to the following Sunday. The loop
      // then visits the 17th, 24th and 31st and yields three headers.
      items.add(weekOfMonthHeader(calendar.time))
      calendar.add(Calendar.WEEK_OF_YEAR, 1)
    }

    if (items.isEmpty()) null else items.joinToString("\n\n\n")
  }
}
