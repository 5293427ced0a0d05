/*
 * Turns a today-report adapter item into one stream of ReportType values by merging clicks on its
 * overdue and unpaid buttons. Each button's clicks are mapped to a fixed type, and either button
 * can emit at any time.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.IncludeItemTodayReportBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.home.ui.ReportType
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object ReportClicks : (AdapterItem<HomeItem, out ViewDataBinding>) -> Observable<ReportType> by {
    /**
     * Throws ClassCastException for any other binding type; ReportsItemFilter checks for exactly
     * this type.
     */
    val binding = it.dataBinding as IncludeItemTodayReportBinding
    Observable.merge(
        binding.overdueReporting.clicks().map(OverdueReportMapper),
        binding.unpaidReporting.clicks().map(UnpaidReportMapper)
    )
}
