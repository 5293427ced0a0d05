/*
 * Turns a list of report content entries into one child view per entry. Each entry's content type
 * picks the child: a data-bound layout for summary, link and text, or a dedicated view for lists,
 * metrics, charts and tabs. A child is reused only when its tag holds content of the same type,
 * and for bar charts only when it is the chart class the entry needs. The construct step sets that
 * tag and picks the class that the bind step later casts to, so the two must agree. Binding sets
 * the entry, currency and layout params, then adds the child's click stream to actionList; tab
 * views also add to tabList.
 */
package com.evmemex.reports

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evmemex.bindDimen
import com.evmemex.databinding.getOrCreateBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.app.databinding.IncludeComponentReportsLinkBinding
import com.evmemex.app.databinding.IncludeComponentReportsSummaryBinding
import com.evmemex.app.databinding.IncludeComponentReportsTextBinding
import com.evmemex.datastore.model.ReportsEntity
import com.evmemex.datastore.model.secondary.IReportsChart
import com.evmemex.datastore.model.secondary.IReportsContent
import com.evmemex.datastore.model.secondary.IReportsLink
import com.evmemex.datastore.model.secondary.IReportsList
import com.evmemex.datastore.model.secondary.IReportsSummary
import com.evmemex.datastore.model.secondary.IReportsTabList
import com.evmemex.datastore.model.secondary.IReportsText
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.layoutInflater
import com.evmemex.widget.rx.clicks
import java.util.Currency

open class ReportsGroupView(context: Context, attrs: AttributeSet? = null) : ReportsBaseGroupView<IReportsContent>(context, attrs) {
    /**
     * Used only as the bottom margin of the compact bar chart, the one child here that gets no
     * horizontal margins.
     */
    override val elementSpacing by bindDimen(R.dimen.default_margin_half)
    /**
     * Used as the left and right margin of summary, link, text and donut chart children.
     */
    val childMargin by bindDimen(R.dimen.default_margin)

    /**
     * Reuse the existing child only when its tag holds content of the same type and, for bar
     * charts, the child is the chart view class the entry needs. No child at this
     * index, or a child without that tag, means a new view is built.
     */
    override fun shouldRecycleChild(index: Int, entry: IReportsContent): Boolean =
        getChildAt(index)
            ?.let { (it.getTag(com.evmemex.jobs.R.id.report_view_content_object) as? IReportsContent)?.contentType == entry.contentType &&
                (entry.contentType != ReportsEntity.ReportsContent.ContentType.BAR_CHART ||
                    (it is ReportsVisualBarChartView) == ((entry as IReportsChart).chartDatasets.firstOrNull()?.details?.isNotEmpty() == true)) }
            ?: false

    /**
     * Every built view, including the plain View fallback for unhandled types, gets the entry as
     * its tag, which is what shouldRecycleChild compares on later passes. The bindings are
     * inflated with no parent, so layout params are set in bindChildData.
     */
    override fun constructChildView(index: Int, entry: IReportsContent, currency: Currency): View =
        when (entry.contentType) {
            ReportsEntity.ReportsContent.ContentType.SUMMARY ->
                inflateBinding<IncludeComponentReportsSummaryBinding>(layoutInflater, R.layout.include_component_reports_summary, null, false).root
            ReportsEntity.ReportsContent.ContentType.LINK ->
                inflateBinding<IncludeComponentReportsLinkBinding>(layoutInflater, R.layout.include_component_reports_link, null, false).root
            ReportsEntity.ReportsContent.ContentType.TEXT ->
                inflateBinding<IncludeComponentReportsTextBinding>(layoutInflater, R.layout.include_component_reports_text, null, false).root
            ReportsEntity.ReportsContent.ContentType.LIST ->
                ReportsContentListView(context)
            ReportsEntity.ReportsContent.ContentType.METRIC ->
                ReportsContentMetricsView(context)
            ReportsEntity.ReportsContent.ContentType.BAR_CHART ->
                // Charts whose first dataset has details get the visual bar chart
                if ((entry as IReportsChart).chartDatasets.firstOrNull()?.details
                        ?.isNotEmpty() == true)
                    ReportsVisualBarChartView(context)
                else
                    ReportsContentChartView(context)
            ReportsEntity.ReportsContent.ContentType.SUMMARY_CHART ->
                ReportsComponentDonutChart(context)
            ReportsEntity.ReportsContent.ContentType.TAB ->
                ReportsTabView(context)
            else -> View(context)
        }.also { it.setTag(com.evmemex.jobs.R.id.report_view_content_object, entry) }


    /**
     * Each branch casts the view to the class constructChildView made for that content type, so a
     * child of another class fails with a ClassCastException. Every bind of a handled type adds at
     * least one stream to actionList.
     */
    override fun bindChildData(index: Int, view: View, entry: IReportsContent, currency: Currency) {
        when (entry.contentType) {
            ReportsEntity.ReportsContent.ContentType.SUMMARY -> {
                view.getOrCreateBinding<IncludeComponentReportsSummaryBinding>().apply {
                    setCurrency(currency)
                    setEntry((entry as IReportsSummary))
                    // New params replace any set on an earlier bind. Their margins start at zero,
                    // so reading topMargin and bottomMargin back keeps them at zero and only the
                    // sides get childMargin.
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            val lp = this
                            lp.setMargins(childMargin, lp.topMargin, childMargin, lp.bottomMargin)
                    }

                    // A summary without a URL still takes clicks but emits nothing. One with a URL
                    // emits a SUMMARY ContentClicks built from a DeepLink of that URL.
                    actionList.add(root.clicks().filter { entry.hasUrl }.map {
                        ReportClicks.ContentClicks(DeepLink(entry.url), ReportClicks.ContentClicks.Type.SUMMARY)
                    })
                }
            }
            ReportsEntity.ReportsContent.ContentType.LINK -> {
                view.getOrCreateBinding<IncludeComponentReportsLinkBinding>().apply {
                    setEntry((entry as IReportsLink))
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            val lp = this
                            lp.setMargins(childMargin, lp.topMargin, childMargin, lp.bottomMargin)
                    }
                    // Unlike summary and text, link clicks are not filtered on hasUrl, so every
                    // tap emits a LINK ContentClicks.
                    actionList.add(root.clicks().map {
                        ReportClicks.ContentClicks(DeepLink(entry.url), ReportClicks.ContentClicks.Type.LINK)
                    })
                }
            }
            ReportsEntity.ReportsContent.ContentType.TEXT -> {
                view.getOrCreateBinding<IncludeComponentReportsTextBinding>().apply {
                    setEntry((entry as IReportsText))

                    // An empty color string leaves the label's color as is. Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse, so a bad value
                    // stops the bind.
                    if (entry.foregroundColor.isNotEmpty()) {
                        label.setTextColor(Color.parseColor(entry.foregroundColor))
                    }

                    // The same hasUrl filter as the summary applies, so plain text without a URL
                    // emits no clicks.
                    actionList.add(root.clicks().filter { entry.hasUrl }.map {
                        ReportClicks.ContentClicks(DeepLink(entry.url), ReportClicks.ContentClicks.Type.TEXT)
                    })

                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            val lp = this
                            lp.setMargins(childMargin, lp.topMargin, childMargin, lp.bottomMargin)
                    }
                }
            }
            ReportsEntity.ReportsContent.ContentType.LIST -> {
                val view = view as ReportsContentListView
                view.setContent((entry as IReportsList), currency)
                // Only the final entry gets true. For example, with contentCount 5, index 4 is the
                // last position and indexes 0 to 3 are not.
                view.isViewInLastPosition = index == contentCount - 1
                actionList.add(view.actionClicks())
            }
            ReportsEntity.ReportsContent.ContentType.METRIC -> {
                val view = view as ReportsContentMetricsView
                // Metric entries are read through the same IReportsList interface as lists, but
                // get no last-position flag.
                view.setContent((entry as IReportsList), currency)
                actionList.add(view.actionClicks())
            }
            ReportsEntity.ReportsContent.ContentType.BAR_CHART -> {
                // The branch follows the view class that was built or kept, not the entry's
                // details, since shouldRecycleChild and constructChildView already matched the
                // two.
                when (view) {
                    is ReportsVisualBarChartView -> {
                        view.setContent((entry as IReportsChart), currency)
                        actionList.add(view.actionClicks())
                    }
                    is ReportsContentChartView -> {
                        val view = view as ReportsContentChartView
                        view.setContent((entry as IReportsChart), currency)
                        // The compact chart has a fixed height of DASHBOARD_HEIGHT, with the same
                        // value as its minimum height, and is spaced from the next child by
                        // elementSpacing below it.
                        view.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ReportsContentChartView.DASHBOARD_HEIGHT
                        ).apply {
                            view.setMinimumHeight(ReportsContentChartView.DASHBOARD_HEIGHT)
                            bottomMargin = elementSpacing
                        }
                        actionList.add(view.actionClicks())
                    }
                    else -> {
                        // Reached only when the child for a bar chart entry is neither chart
                        // class, which neither the construct nor the recycle path produces.
                        throw IllegalArgumentException("Bar chart is represented with a wrong view: ${view::class.java.simpleName}")
                    }
                }
            }
            ReportsEntity.ReportsContent.ContentType.SUMMARY_CHART -> {
                view.also {
                    val chart = (it as ReportsComponentDonutChart)
                    chart.setContent(entry as IReportsChart, currency)

                    // The donut chart's height comes from ReportsComponentDonutChart.height; its
                    // sides take childMargin and its zero top and bottom margins are kept.
                    chart.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ReportsComponentDonutChart.height).apply {
                            setMargins(childMargin, topMargin, childMargin, bottomMargin)
                    }
                    actionList.add(chart.actionClicks())
                }
            }
            ReportsEntity.ReportsContent.ContentType.TAB -> {
                val view = (view as ReportsTabView)
                view.setContent((entry as IReportsTabList), currency)
                actionList.add(view.actionClicks())
                // A tab view is the only child that adds to two lists: its clicks go to actionList
                // and its tab selections go to tabList.
                tabList.add(view.tabSelected())
            }
            else -> {}
        }
    }
}
