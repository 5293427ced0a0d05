/*
 * Validator for the Material date picker that accepts only times strictly after startDate and
 * strictly before endDate, which defaults to construction time.
 */
package com.evmemex.payments.offline.markaspaid

import com.google.android.material.datepicker.CalendarConstraints

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
class PickerValidator(
        private val startDate: Date,
        private val endDate: Date = Date() //today's date
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        return date < endDate.time && date > startDate.time
    }
}
