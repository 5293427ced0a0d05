/*
 * Shows a bar chart with, in portrait, a card for the highlighted bar beneath it. setContent
 * stores the chart and currency, then hands the base class a two-entry list of the chart and
 * either the highlighted card or null. Children are created by entry type, and a null entry still
 * gets a card layout that is later hidden. Bar taps come back through onValueSelected: portrait
 * rebinds with the tapped bar's card, and landscape emits a deep link from that bar's report link
 * on landscapeActionSubject, which is merged into the action list when the chart is bound.
 */
package com.evmemex.reports

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evmemex.bindDimen
import com.evmemex.datastore.model.secondary.IReportsCard
import com.evmemex.datastore.model.secondary.IReportsChart
import com.evmemex.datastore.model.secondary.IReportsContent
import com.evmemex.datastore.model.secondary.IReportsLink
import com.evmemex.deeplink.DeepLink
import com.evmemex.jobs.R
import io.reactivex.subjects.PublishSubject
import java.util.Currency

internal open class ReportsVisualBarChartView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null)
    : ReportsBaseGroupView<Any?>(context, attrs), OnChartValueSelectedListener {
    /**
     * Carries landscape deep-link taps and is added to actionList each time the chart child is
     * bound.
     */
    private val landscapeActionSubject = PublishSubject.create<ReportClicks>()

    // Attempt to auto-resize the bar to fill width of the screen according to the number of bars.
    private val maxNumberOfBarOnScreen = Math.max(1, resources.displayMetrics.widthPixels / PROPER_BAR_WIDTH_IN_DP)

    private lateinit var chart : IReportsChart

    /**
     * Read once at construction and never updated, so this instance keeps the orientation it was
     * created in.
     */
    private var screenOrientation: Int = resources.configuration.orientation

    private lateinit var currency : Currency

    /**
     * chart must be assigned before calling the base setContent because constructChildView reads
     * it to count bars.
     */
    fun setContent(chart: IReportsChart, currency: Currency) {
        this.chart = chart
        this.currency = currency
        val chartHighlight = chart.chartHighlight.toInt()
        setContent(listOf(
                chart,
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT)
                    (chart.chartDatasets.firstOrNull()?.details?.getOrNull(chartHighlight) as IReportsCard?)
                else null
        ), currency)
    }

    override fun constructChildView(index: Int, entry: Any?, currency: Currency): View =
            when (entry) {
                is IReportsChart -> {
                    val chartView = ReportsContentChartView(context)
                    chartView.apply {
                        customListener = this@ReportsVisualBarChartView

                        setDragEnabled(true)

                        val totalBars = this@ReportsVisualBarChartView.chart.chartDatasets.firstOrNull()?.data?.size ?: 1
                        // Zooms horizontally by bars per screen, centred on the highlighted x
                        // value; for example, 30 bars with 9 per screen truncates to 3f, and 8
                        // bars gives 0f.
                        zoom((totalBars / maxNumberOfBarOnScreen).toFloat(), 1f, entry.chartHighlight, 0f, YAxis.AxisDependency.LEFT)
                    }
                }

                is IReportsCard, null -> ReportsCardLayout(context)

            else -> throw RuntimeException("Reports visual chart should not have any other data than Chart and Card")
        }

    override fun bindChildData(index: Int, view: View, entry: Any?, currency: Currency) {
        when (view) {
            is ReportsContentChartView -> {
                view.setContent(entry as IReportsChart, currency)

                LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f).apply {
                    // minimumHeight is set on the view inside the apply block, while weight 1 and
                    // the bottom margin go into the new params.
                    view.minimumHeight = ReportsContentChartView.VISUAL_HEIGHT
                    bottomMargin = elementSpacing
                }.run {
                    view.layoutParams = this
                }

                actionList.add(view.actionClicks())
                actionList.add(landscapeActionSubject)
            }

            is ReportsCardLayout -> {
                (entry as IReportsCard?)?.let {
                    view.setContent(it, currency, true)
                    view.visibility = View.VISIBLE

                    actionList.add(view.actionClicks())
                    filterList.add(view.filterClicks())
                    tabList.add(view.tabSelected())
                } ?: run {
                    // INVISIBLE keeps the card's space in the layout, unlike GONE.
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            // The entry's x value is used as the bar index into the dataset details.
            val highlightedIndex = it.x.toInt()
            (getChildAt(0) as ReportsContentChartView).run {
                this.highlightedIndex = highlightedIndex
                // Clears the chart's own highlights, so only highlightedIndex marks the chosen
                // bar.
                highlightValues(arrayOf())
            }

            val card = chart.chartDatasets.firstOrNull()?.details?.getOrNull(highlightedIndex)
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // If in landscape, set the report link of the selected bar for deeplinking
                card?.content?.let { content ->
                    val reportLink = content.firstOrNull { it is IReportsLink } as? IReportsContent
                    // Only the first IReportsLink among the card's content is used; a card without
                    // one emits nothing.
                    if (reportLink != null) {
                        landscapeActionSubject.onNext(
                                ReportClicks.ChartClicks(DeepLink((reportLink as IReportsLink).url))
                        )
                    }
                }
            } else {
                // Calls the base list overload with the stored chart, so the chart field keeps its
                // value and only the card entry changes.
                setContent(listOf(chart, card), currency)
            }
        }
    }

    override fun onNothingSelected() {

    }

    companion object {
        private val PROPER_BAR_WIDTH_IN_DP : Int by bindDimen(R.dimen.reports_bar_chart_visual_bar_width)
    }
}
