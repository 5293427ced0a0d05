/*
 * Builds a presented tracking event for the Today screen from the header counts in its view state.
 */
package com.evmemex.today

import com.evmemex.tracking.TrackingAction

fun TrackingAction.Presented.Companion.forToday(viewState: Today.ViewState): TrackingAction.Presented {
    return TrackingAction.Presented {
        val overdueCount = viewState.headersInfo.overdue.count
        val sevenDaysCount = viewState.headersInfo.due7Days.count
        val thirtyDaysCount = viewState.headersInfo.due30Days.count
        // The total is the sum of the three buckets, so 2 overdue, 3 within 7 days and 5 within 30
        // days give 10.
        val totalCount = overdueCount + sevenDaysCount + thirtyDaysCount

        this["total_count"] = totalCount
        this["overdue_count"] = overdueCount
        this["next_7_count"] = sevenDaysCount
        this["next_30_count"] = thirtyDaysCount
    }
}
