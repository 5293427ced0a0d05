package com.evmemex.reports

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evmemex.Locales
import com.evmemex.bindColor
import com.evmemex.bindDimen
import com.evmemex.bindFont
import com.evmemex.bindInt
import com.evmemex.datastore.model.isDataIdentical
import com.evmemex.datastore.model.secondary.IReportsChart
import com.evmemex.datastore.model.secondary.IReportsChartDataset
import com.evmemex.deeplink.DeepLink
import com.evmemex.jobs.R
import com.evmemex.reports.ReportsBaseGroupView.ReportClicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Currency

class ReportsContentChartView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CombinedChart(context, attrs) {
    private val actionSubject: PublishSubject<ReportClicks> = PublishSubject.create()
    private val barColor by bindColor(R.color.dashboard_chart_bar_color)
    private val highlightedBarColor by bindColor(R.color.dashboard_chart_highlighted_bar_color)
    private val lineColor by bindColor(R.color.dashboard_chart_line_color)
    private val typeface by bindFont(R.font.roboto)
    private var dataSet: IReportsChart? = null
    private var currency = Locales.companyCurrency
    var customListener: OnChartValueSelectedListener? = null
    /*
     * Holds override index for selected value.
     *
     * When user tap on a visual, a value selection is performed. When this is done
     * the value is highlighted, but visually it won't get highlighted at first because
     * it is reset.
     *
     * As we're handling selection events at our side, we need to hold the status,
     * and send the information to the chart, so it can be rendered properly.
     */
    var highlightedIndex: Int? = null

    init {
        with(legend) {
            isEnabled = false
        }
        with(xAxis) {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            description = null
            granularity = 1f
            setTypeface(this@ReportsContentChartView.typeface)
        }
        with(axisLeft) {
            setDrawZeroLine(false)
            setDrawTopYLabelEntry(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            // A zero minimum keeps bars starting at the bottom, even when the baseline is higher.
            axisMinimum = 0f
        }
        with(axisRight) {
            setDrawZeroLine(false)
            setDrawTopYLabelEntry(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            axisMinimum = 0f
        }
        // List order defines the order in which the different chart objects
        // are drawn on incoming canvas, rather than the order they are added
        // to the combined chart itself
        drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)

        // Values are selected by tap only.
        // Highlight events are being rendered manually through the bar colors.
        isHighlightPerDragEnabled = false
        isHighlightPerTapEnabled = true

        // Allowed interaction with the chart
        isTouchEnabled = true
        isDragEnabled = false
        setScaleXEnabled(false)
        setScaleYEnabled(false)
        setPinchZoom(false)
        setDoubleTapToZoomEnabled(false)
    }

    fun setContent(content: IReportsChart, currency: Currency) {
        // Animate only when the incoming content differs from the current one, so re-binding
        // identical data does not replay the animation.
        if (!this.dataSet.isDataIdentical(content)) {
            animateY(ANIMATION_TIME)
        }
        this.dataSet = content
        this.currency = currency
        notifyDataSetUpdated()
    }

    private fun notifyDataSetUpdated() {
        val combinedData = CombinedData()
        val chart = dataSet
        val labels = chart?.chartLabels ?: emptyList()
        val values = chart?.chartDatasets?.firstOrNull()?.data
        // zip stops at the shorter list, so 3 labels with 2 values give 2 bars. With no values,
        // every label gets a zero bar.
        val data = values?.let(labels::zip)
                ?: labels.zip(labels.map { 0f })
        val barEntries = arrayListOf<BarEntry>()
        // Each bar's x is its index, which the axis formatter and the selection handler turn back
        // into a label or url position.
        data.forEachIndexed { index, it -> barEntries.add(BarEntry(index.toFloat(), it.second.toFloat())) }
        BarDataSet(barEntries, "").let { barDataSet ->
            // Use highlightedIndex when manually selecting. When the status changes
            // to selected, it is preserved but chart isn't rendering it.
            // Reference: ReportsContentChartView.customListener
            val index = highlightedIndex
                    ?: chart?.chartHighlight?.toInt()
                    ?: -1
            // One color per bar, in bar order.
            barDataSet.colors = (0 until barEntries.size).map {
                if (it == index) highlightedBarColor else barColor
            }
            val barData = BarData(barDataSet)
                .apply {
                    setDrawValues(false)
                    // Bars sit one x unit apart (granularity 1), so 0.7 leaves a 0.3 gap between
                    // neighbours.
                    barWidth = 0.7f
                }
            combinedData.setData(barData)
        }
        val lineEntries = arrayListOf<Entry>()
        val baseline = chart?.chartBaseline ?: 0L
        // The baseline runs from x = -1 to x = size, half a slot past each outer bar. With 4 bars
        // at 0..3, it spans -1..4.
        lineEntries.add(Entry(-1f, baseline.toFloat()))
        lineEntries.add(Entry(barEntries.size.toFloat(), baseline.toFloat()))
        LineDataSet(lineEntries, "").let {
            it.setDrawCircles(false)
            it.setDrawValues(false)
            it.color = lineColor
            it.lineWidth = 2f
            val lineData = LineData(it)
            combinedData.setData(lineData)
        }
        xAxis.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase? ->
            val index = value.toInt()
            if (index >= 0 && index < labels.size) {
                labels[index]
            } else {
                ""
            }
        }
        // Two extra slots cover the baseline ends at -1 and size. The formatter leaves those
        // positions blank.
        xAxis.setLabelCount(labels.size + 2, false)
        setData(combinedData)
        (getData() as CombinedData).notifyDataChanged()
        notifyDataSetChanged()
        invalidate()
        // Allow composing objects to set their own listeners for handling selected events.
        // If the listener isn't set, a default one emits a chart click for the selected bar's url
        customListener?.let(::setOnChartValueSelectedListener) ?: run {
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    e?.let {
                        // Entries were created with their index as x, so this maps back to the bar
                        // and url position.
                        val index = it.x.toInt()
                        this@ReportsContentChartView.dataSet?.let {
                            // The first dataset holds the urls of the bars
                            fun handleVisualEvent(chartDataset: IReportsChartDataset?) {
                                val urls = chartDataset?.urls
                                // Emit a chart click for the url at the selected index
                                if (urls != null && index >= 0 && index < urls.size) {
                                    val urlToOpen = urls[index]
                                    actionSubject.onNext(ReportClicks.ChartClicks(DeepLink(urlToOpen)))
                                }
                            }
                            handleVisualEvent(it.chartDatasets?.firstOrNull())
                        }
                    }
                    // Clear the chart's own highlighting, the highlighted state
                    // is displayed through the bar colors instead.
                    highlightValues(emptyArray())

                }

                override fun onNothingSelected() {}
            })
        }
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push events into the subject.
     */
    fun actionClicks(): Observable<ReportClicks> = actionSubject.hide()

    companion object {
        @Suppress("unused")
        val DASHBOARD_HEIGHT by bindDimen(R.dimen.reports_bar_chart_dashboard_height)
        val VISUAL_HEIGHT by bindDimen(R.dimen.reports_bar_chart_visual_height)
        val ANIMATION_TIME by bindInt(android.R.integer.config_mediumAnimTime)
    }
}
