/*
 * Builds ready-made DividerDecoration setups as companion extension functions. Each one passes
 * lambdas that, for every child view and its position, return a BitMask of DrawMode flags choosing
 * which edges get a divider, and some also return the child's padding. The entity list frames its
 * rows, and the horizontal schedule divider compares each appointment's start day with the
 * previous appointment's. The vertical schedule divider draws a thick start-edge line.
 */
package com.evmemex.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Appointment
import com.evmemex.calendarInstance
import com.evmemex.number.BitMask
import com.evmemex.number.plus
import com.evmemex.utils.getChildSimpleViewHolder2
import java.util.Calendar
import timber.log.Timber

fun DividerDecoration.Companion.forEntityList(
        context: Context,
        hasHeaderItems: Boolean = false
) = DividerDecoration(context,
        childDrawMode = { _, _, position ->
            when {
                // Example: without headers, position 0 gets BOTTOM + TOP so the first row is
                // framed on both sides; every other position, and all positions when headers
                // exist, gets BOTTOM only.
                !hasHeaderItems && position == 0 -> DividerDecoration.DrawMode.BOTTOM + DividerDecoration.DrawMode.TOP
                else -> DividerDecoration.DrawMode.BOTTOM.toBitMask()
            }
        },
        childPadding = { _, _, _ ->
            DividerDecoration.ChildPadding(0, 0)
        }
)

fun DividerDecoration.Companion.forAppointmentScheduleHorizontalDivider(
        context: Context
) = DividerDecoration(context,
        childDrawMode = { child, recyclerView, position ->
            val isNewDay = recyclerView.getChildSimpleViewHolder2<Appointment>(child)?.let { viewHolder ->
                val adapter = recyclerView.adapter as SimpleAdapter2<Appointment>
                // This may be NO_POSITION or out of range; getOrNull then yields null instead of
                // throwing, and that case is logged below.
                val currentItemPosition = viewHolder.adapterPosition

                val currentItem = adapter.data.getOrNull(currentItemPosition)
                val currentAppointment = currentItem?.content
                val currentStartDate = currentAppointment?.startDate
                val currentItemStartTime =
                    if (currentItem != null && currentAppointment != null && currentStartDate != null) {
                        currentStartDate.calendarInstance
                    } else {
                        null
                    }

                // For the first item the index is -1, so this is null and the item is treated as
                // sharing no day with a predecessor.
                val previousItemStartTime =
                    adapter.data.getOrNull(currentItemPosition - 1)?.content?.startDate

                if (currentItemStartTime == null) {
                    // The adapter position has no matching item in the data: log it and draw no divider
                    val message = "Appointments index not found: itemPosition=${currentItemPosition} - no_position=${currentItemPosition == RecyclerView.NO_POSITION} - data.size=${adapter.data.size} - absolute_position=${position}"
                    Timber.e(message)
                    return@let true
                }

                // Without a previous start date the flag is false, so a divider is drawn unless
                // position is 0.
                if (previousItemStartTime == null)
                    return@let false

                val previousDate = previousItemStartTime.calendarInstance
                // Both day-of-year and year must match; e.g. 1 January of two different years
                // share DAY_OF_YEAR 1 but count as different days.
                previousDate.get(Calendar.DAY_OF_YEAR) == currentItemStartTime.get(Calendar.DAY_OF_YEAR)
                        && previousDate.get(Calendar.YEAR) == currentItemStartTime.get(Calendar.YEAR)
            } ?: false

            when {
                // The flag is true when the item falls on the same day as the previous one, or
                // when its item could not be found. Only when it is false, and not at position 0,
                // is a top divider drawn after the decoration, which separates appointments of
                // different days.
                position != 0 && !isNewDay ->
                    DividerDecoration.DrawMode.TOP + DividerDecoration.DrawMode.AFTER_DECORATION
                else -> BitMask.none
            }
        }
)

/**
 * Every child gets a start-edge divider drawn before the decoration, inset at top and bottom by
 * verticalDividerPadding.
 */
fun DividerDecoration.Companion.forAppointmentScheduleVerticalDivider(
        context: Context,
        verticalDividerPadding: Int
) = DividerDecoration(context, com.evmemex.jobs.R.drawable.bg_divider_thick,
        { _, _, _ ->
            DividerDecoration.DrawMode.START + DividerDecoration.DrawMode.BEFORE_DECORATION
        },
        { _, _, _ ->
            DividerDecoration.ChildPadding(top = verticalDividerPadding, bottom = verticalDividerPadding)
        }
)
