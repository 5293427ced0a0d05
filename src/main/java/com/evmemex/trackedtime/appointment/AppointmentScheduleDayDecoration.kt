/*
 * Gives each appointment a start-side header pairing the day-of-month number with the short
 * weekday name of its start date. The first constructor lambda inflates the header binding for a
 * parent view, and the second writes the pair into the date and day views, doing nothing for null
 * data. headerProvider computes the pair for each item.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.Locales
import com.evmemex.app.databinding.IncludeAppointmentHeaderDayBinding
import com.evmemex.datastore.model.Appointment
import com.evmemex.calendarInstance
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.rebar.ui.legacy.list.decorations.GenericStickySectionHeaderDecoration2
import com.evmemex.widget.SimpleAdapter2
import com.evmemex.widget.layoutInflater
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class AppointmentScheduleDayDecoration :
  GenericStickySectionHeaderDecoration2<Appointment, Pair<String, String>, IncludeAppointmentHeaderDayBinding>(
  { parent -> IncludeAppointmentHeaderDayBinding.inflate(parent.layoutInflater, parent, false) },
  { data -> data?.let { (dateText, dayText) ->
    date.text = dateText
    day.text = dayText
  } }
) {
  override val headerPlacement: BasicSectionHeaderDecoration.Direction get() = BasicSectionHeaderDecoration.Direction.START
  override val keepSpaceOnEmptyHeader: Boolean get() = true
  override val headerProvider: (Appointment, Int, SimpleAdapter2<Appointment>) -> Pair<String, String>? = { data, _, _ ->
    data.content.startDate.calendarInstance
      .let { calendar ->
        val date = calendar.get(Calendar.DAY_OF_MONTH).toString()
        // The weekday name follows Locales.app, so a start date on Wednesday the 5th gives the
        // pair "5" and "Wed" in an English locale.
        val week = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locales.app)
        date to week
      }
  }

}
