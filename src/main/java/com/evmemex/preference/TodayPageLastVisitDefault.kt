/*
 * Returns a new Calendar set to epoch millisecond 0, so callers never share an instance.
 */
package com.evmemex.preference

import java.util.Calendar

internal object TodayPageLastVisitDefault : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance().apply { timeInMillis = 0 }
}
