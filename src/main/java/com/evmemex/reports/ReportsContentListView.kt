/*
 * Fills one reports list row per entry into its inflated binding (label, sublabel, money total in
 * the given currency, divider, optional colour swatch) and queues a click stream for that row in
 * actionList. Row position comes from index, with isViewInLastPosition and contentCount from the
 * surrounding layout class.
 */
package com.evmemex.reports

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import com.evmemex.app.databinding.IncludeComponentReportsDashboardListBinding
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.secondary.IReportsListContent
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.reports.ReportsBaseGroupView.ReportClicks
import com.evmemex.widget.rx.clicks

import java.util.Currency

class ReportsContentListView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ReportsGroupLayoutView<IncludeComponentReportsDashboardListBinding>(context, attrs) {
    override val layoutId = R.layout.include_component_reports_dashboard_list

    override fun populateChildDatabinding(
            index: Int,
            entry: IReportsListContent,
            dataBinding: IncludeComponentReportsDashboardListBinding,
            currency: Currency
    ) {
        // Divider example: with contentCount 3 in the last view, index 2 hides the divider while
        // indices 0 and 1 show it; every row in earlier views shows it.
        dataBinding.apply {
            setLabel(entry.label)
            setSublabel(entry.sublabel)
            setContent(entry.total.displayTextAsMoney(currency))
            // The divider is hidden only after the final entry of the last view
            setShouldShowDivider(!isViewInLastPosition || index < contentCount - 1)
            setHasColor(entry.hasForegroundColor)
            // Color.parseColor throws IllegalArgumentException on an unparsable string, so it is
            // only reached when hasForegroundColor is true.
            if (entry.hasForegroundColor) colorIndicator.background = ColorDrawable(Color.parseColor(entry.foregroundColor))
        }
        // Clicks on entries with a url are emitted as list clicks
        val url = entry.url
        // The hasUrl check runs on each click, so rows without a url emit nothing.
        actionList.add(
                dataBinding.root.clicks()
                        .filter { entry.hasUrl }
                        .map { ReportClicks.ListClicks(DeepLink(url)) }
        )
    }
}
