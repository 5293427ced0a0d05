package com.evmemex

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class DateRange(val lowerBound: Date, val upperBound: Date) : Serializable {
    companion object {

        /** Duration is inclusive - starting at 1/1 and ending at 12/31 */
        fun getCalendarYearRange(year: Int? = null): DateRange {
            // The lower bound starts at the beginning of the day and the upper bound ends at
            // end-of-day.
            val startCalendar = Calendar.getInstance()
            year?.let {
                startCalendar.set(Calendar.YEAR, it)
            }
            startCalendar.set(Calendar.DAY_OF_YEAR, 1)
            startCalendar.set(Calendar.HOUR_OF_DAY, 0)
            startCalendar.set(Calendar.MINUTE, 0)
            startCalendar.set(Calendar.SECOND, 0)
            startCalendar.set(Calendar.MILLISECOND, 0)

            val endCalendar = Calendar.getInstance()
            year?.let {
                endCalendar.set(Calendar.YEAR, it)
            }
            // The year is set first so the maximum is 366 in leap years and 365 otherwise.
            endCalendar.set(Calendar.DAY_OF_YEAR, endCalendar.getActualMaximum(Calendar.DAY_OF_YEAR))
            endCalendar.set(Calendar.HOUR_OF_DAY, 23)
            endCalendar.set(Calendar.MINUTE, 59)
            endCalendar.set(Calendar.SECOND, 59)
            endCalendar.set(Calendar.MILLISECOND, 999)

            return DateRange(startCalendar.time, endCalendar.time)
        }


        /**
         * @return DateRange User specified tax year
         */
        fun getTaxYearRange(taxYear: Int, taxMonth: Int, taxDay: Int): DateRange {
            val startMonthIdx = taxMonth - 1 // Calendar months are 0-indexed

            // If tax time period matches calendar year consider it January 1 to December 31
            // of the given year
            return if (0 == startMonthIdx && 1 == taxDay) {
                val startCalendar = Calendar.getInstance().toTimeZoneLess()
                startCalendar.set(taxYear, Calendar.JANUARY, 1)

                val endCalendar = Calendar.getInstance().toTimeZoneLess()
                endCalendar.set(taxYear, Calendar.DECEMBER, 31)

                DateRange(startCalendar.time, endCalendar.time)
            } else {
                val startCalendar = Calendar.getInstance().toTimeZoneLess()
                // Calendar is lenient by default, so a day past the month's end rolls into the
                // next month.
                startCalendar.set(taxYear, startMonthIdx, taxDay)
                startCalendar.add(Calendar.YEAR, -1)

                val endCalendar = Calendar.getInstance().toTimeZoneLess()
                endCalendar.set(taxYear, startMonthIdx, taxDay)
                // Subtracting a day also crosses month and year boundaries, so a January 1 start
                // ends on December 31.
                endCalendar.add(Calendar.DAY_OF_YEAR, -1) // Set end date to end of tax year
                DateRange(startCalendar.time, endCalendar.time)
            }
        }
    }

    /**
     * Equality and hashCode use both bounds, so equal ranges work as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        if (lowerBound != other.lowerBound) return false
        if (upperBound != other.upperBound) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lowerBound.hashCode()
        result = 31 * result + upperBound.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateRange(lowerBound=$lowerBound, upperBound=$upperBound)"
    }
}
