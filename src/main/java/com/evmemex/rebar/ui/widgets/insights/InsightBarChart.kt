/*
 * Draws a list of data points as a bar chart with one highlighted bar and a horizontal baseline
 * line across it. Construction reads XML attributes into a StyleConfig and then applies the
 * default ChartConfig to the legend, axes and touch settings. Each onData call rebuilds the chart
 * data from scratch, may animate it, and, when the data carries a y-axis formatter, swaps it into
 * chartConfig, whose setter re-runs the whole configuration. Bar selections reach a nested
 * listener that forwards the selected value to whichever RxJava subscriber last subscribed.
 */
package com.evmemex.rebar.ui.widgets.insights

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Description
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
import com.evmemex.bindColor
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindFont
import com.evmemex.bindInt
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ViewLayout
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.math.roundToLong

class InsightBarChart @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? =  null,
    defStyleAttr: Int =  0
) : CombinedChart(context, attributeSet, defStyleAttr), ViewLayout<InsightBarChartData> {

    /**
     * Assigned during init; the chartConfig setter and onData both read it, so neither may run
     * before construction finishes.
     */
    private lateinit var styleConfig: StyleConfig
    /**
     * One instance for the view's lifetime; configureChart installs it as the selection listener
     * each time it runs.
     */
    private val chartSelected = ChartValueSelectedObservable()

    /**
     * The initial value is set through the initializer, which bypasses the setter; only later
     * assignments reconfigure the chart.
     */
    var chartConfig: ChartConfig = ChartConfig()
        set(value) {
            field = value
            configureChart(value, styleConfig)
        }

    // region - constructor

    init {
        // defStyleAttr lets a theme-level style supply values that the layout XML omits; the array
        // is recycled right after use.
        val typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.InsightBarChart, defStyleAttr, 0)
        initAttributes(typedArray)
        typedArray.recycle()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttributes(typedArray: TypedArray) {
        // Fallbacks used when the XML omits an attribute; the last two come from the current theme
        // rather than fixed resources.
        val defaultBarColor: Int by bindColor(R.color.dashboard_chart_bar_color)
        val defaultHighlightBarColor: Int by bindColor(R.color.dashboard_chart_highlighted_bar_color)
        val defaultLineColor: Int by bindColorFromAttribute(R.attr.regularDividerColor, this)
        val defaultTextColor: Int by bindColorFromAttribute(R.attr.secondaryTextColor, this)

        val barColor = typedArray.getColor(R.styleable.InsightBarChart_defaultBarColor, defaultBarColor)
        val highlightedBarColor = typedArray.getColor(R.styleable.InsightBarChart_highlightedBarColor, defaultHighlightBarColor)
        val lineColor = typedArray.getColor(R.styleable.InsightBarChart_lineColor, defaultLineColor)
        // The baseline color falls back to the text color, not to the line color.
        val baselineColor = typedArray.getColor(R.styleable.InsightBarChart_baselineColor, defaultTextColor)
        val textColor = typedArray.getColor(R.styleable.InsightBarChart_textColor, defaultTextColor)

        styleConfig = StyleConfig(
            defaultBarColor = barColor,
            highlightedBarColor = highlightedBarColor,
            lineColor = lineColor,
            textColor = textColor,
            baselineColor = baselineColor)
        // Runs only after styleConfig is assigned, because configureChart reads its colors and
        // typeface.
        configureChart(chartConfig, styleConfig)
    }

    // endregion

    private fun configureChart(chartConfig: ChartConfig, styleConfig: StyleConfig) {
        legend?.isEnabled = chartConfig.showLegend
        setupXAxis(chartConfig, styleConfig)
        setupAxisLeft(chartConfig, styleConfig)
        setupAxisRight(chartConfig, styleConfig)

        // Bars are drawn first, so the baseline line paints over any bar it crosses.
        drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
        isHighlightPerDragEnabled = chartConfig.highlightBarOnDrag
        isHighlightPerTapEnabled = chartConfig.highlightBarWhenTapped
        setTouchEnabled(chartConfig.touchEnabled)
        isDragEnabled = chartConfig.dragEnabled
        isScaleXEnabled = chartConfig.scaleEnabled
        isScaleYEnabled = chartConfig.scaleEnabled
        setPinchZoom(chartConfig.pinchToZoom)
        // Double-tap zoom stays off whatever the config says.
        isDoubleTapToZoomEnabled = false

        // Sets the library's protected listener field directly, replacing any listener set
        // earlier.
        mSelectionListener = chartSelected
    }

    private fun setupXAxis(chartConfig: ChartConfig, styleConfig: StyleConfig) = xAxis?.apply {
        position = XAxis.XAxisPosition.BOTTOM
        setDrawGridLines(chartConfig.drawGridLines)
        // The axis has no description of its own, so this sets the chart's description; a null
        // config value sets it to null.
        description = chartConfig.description?.let {
            Description().apply {
                text = it
            }
        }
        // With the default granularity of 1, x labels fall only on whole numbers, matching the
        // integer x positions of the bars.
        granularity = chartConfig.granularity.toFloat()
        typeface = styleConfig.typeface
        textColor = styleConfig.textColor
        axisLineColor = styleConfig.lineColor
        axisLineWidth = chartConfig.lineWidth.toFloat()
    }

    /**
     * The left axis reads the first element of each side pair; the right axis reads the second.
     * With the defaults, only the left axis line and labels are shown.
     */
    private fun setupAxisLeft(chartConfig: ChartConfig, styleConfig: StyleConfig)
        = axisLeft.apply {
            setDrawZeroLine(false)
            setDrawTopYLabelEntry(false)
            setDrawGridLines(chartConfig.drawGridLines)
            setDrawAxisLine(chartConfig.drawAxisLines.first)
            setDrawLabels(chartConfig.drawAxisLabel.first)
            chartConfig.yAxisLabelFormatter?.let {
                // Axis values are rounded before formatting, so 2.4 becomes 2 and 2.5 becomes 3.
                // When the config has no formatter, the axis keeps whatever formatter it already
                // had.
                valueFormatter = IAxisValueFormatter { value, _ ->
                    it(value.roundToLong())
                }
            }
            axisMinimum = chartConfig.axisMinimum.toFloat()

            textColor = styleConfig.textColor
            axisLineColor = styleConfig.lineColor
            axisLineWidth = chartConfig.lineWidth.toFloat()
    }

    private fun setupAxisRight(chartConfig: ChartConfig, styleConfig: StyleConfig)
        = axisRight.apply {
            setDrawZeroLine(false)
            setDrawTopYLabelEntry(false)
            setDrawGridLines(chartConfig.drawGridLines)
            setDrawAxisLine(chartConfig.drawAxisLines.second)
            setDrawLabels(chartConfig.drawAxisLabel.second)
            chartConfig.yAxisLabelFormatter?.let {
                valueFormatter = IAxisValueFormatter { value, _ ->
                    it(value.roundToLong())
                }
            }
            axisMinimum = chartConfig.axisMinimum.toFloat()

            textColor = styleConfig.textColor
            axisLineColor = styleConfig.lineColor
            axisLineWidth = chartConfig.lineWidth.toFloat()
        }


    /**
     * The data is drawn before the formatter swap, so the reconfiguration triggered through the
     * chartConfig setter applies to the new data. If no formatter is supplied, the previous one
     * stays in chartConfig.
     */
    override fun onData(data: InsightBarChartData) {
        drawDataSet(data)
        if (data.animate) {
            animateY(styleConfig.animationTime)
        }
        data.yAxisLabelFormatter?.run {
            chartConfig = chartConfig.copy(
                yAxisLabelFormatter = data.yAxisLabelFormatter
            )
        }
        invalidate()
    }

    /**
     * Each call builds a fresh CombinedData, so nothing from the previous dataset carries over.
     */
    private fun drawDataSet(
        data: InsightBarChartData,
        styleConfig: StyleConfig = this.styleConfig
    ) {
        val combinedData = CombinedData()

        // Draw bars
        val barEntry =
            data.dataPoints.mapIndexed { index, chartPoint -> BarEntry(index.toFloat(), chartPoint.value.toFloat()) }
        val set = BarDataSet(barEntry, "").apply {
            // Each bar gets one color, and only the bar whose index equals highlightBarIndex gets
            // the highlight color. For example, with five points and an index of 2, the third bar
            // is highlighted; an index outside 0..4 highlights none.
            colors =
                barEntry.mapIndexed { index, _ ->
                    if (index == data.highlightBarIndex.toInt()) styleConfig.highlightedBarColor else styleConfig.defaultBarColor
                }
        }
        val dataSets = BarData(set)
        dataSets.setDrawValues(false)
        dataSets.barWidth = chartConfig.barWidth.toFloat()

        // Draw baseline
        val baseline = LineDataSet(
            listOf(
                Entry(-1f, data.chartBaseline.toFloat()),
                Entry(data.dataPoints.size.toFloat(), data.chartBaseline.toFloat())
            ),
            ""
        ).apply {
            setDrawCircles(false)
            setDrawValues(false)
            color = styleConfig.baselineColor
            lineWidth = chartConfig.lineWidth.toFloat()
        }
        val baselineData = LineData(baseline)

        // Positions are truncated to an index, so 1.7 shows the label of point 1. Positions
        // outside [0, size), such as the baseline ends at -1 and size, get a blank label.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            if (value >= 0.0f && value < data.dataPoints.size)
                 data.dataPoints[value.toInt()].label
            else
                ""
        }
        // For 4 points this asks for 6 labels, covering -1 through 4. Passing false means the
        // count is a hint rather than forced.
        xAxis.setLabelCount(data.dataPoints.size + 2, false) // Workaround for labels -1 and size + 1

        // CombinedData keeps bar and line data in separate slots, so the second call does not
        // replace the first.
        combinedData.setData(dataSets)
        combinedData.setData(baselineData)
        this.data = combinedData
        (this.data as CombinedData).notifyDataChanged()
    }

    // region - nested types

    data class ChartConfig(
        val axisMinimum: Double = 0.0,
        val granularity: Double = 1.0,
        val barWidth: Double = 0.7,
        val lineWidth: Double = 1.0,
        val showLegend: Boolean = false,
        val description: String? = null,
        val drawGridLines: Boolean = false,
        val drawAxisLines: Pair<Boolean, Boolean> = true to false, // first = left side axis, second = right side axis
        val drawAxisLabel: Pair<Boolean, Boolean> = true to false, // first = left side axis, second = right side axis
        val yAxisLabelFormatter: ((Long) -> String)? = null,
        val highlightBarWhenTapped: Boolean = true,
        val touchEnabled: Boolean = false,
        val dragEnabled: Boolean = true,
        val highlightBarOnDrag: Boolean = false,
        val scaleEnabled: Boolean = false,
        val pinchToZoom: Boolean = false,
        val horizontalPadding: Pair<Boolean, Boolean> = true to true, // first = start side, second = end side
        val horizontalRounding: Pair<Boolean, Boolean> = true to true
    )

    /**
     * Only the five colors are constructor properties, so equals and copy ignore the two delegated
     * properties below.
     */
    private data class StyleConfig(
        val defaultBarColor: Int,
        val highlightedBarColor: Int,
        val lineColor: Int,
        val textColor: Int,
        val baselineColor: Int
    ) {
        val typeface: Typeface by bindFont(R.font.roboto)
        val animationTime: Int by bindInt(android.R.integer.config_mediumAnimTime)
    }

    // endregion

    // region - private classes
    /**
     * Converts graph value selected click data into an observable stream of (Double) type.
     */
    private class ChartValueSelectedObservable : ObservableOnSubscribe<Double>, OnChartValueSelectedListener {

        /**
         * Holds only the most recent subscriber: a new subscription replaces the previous emitter,
         * and selections made before any subscription are dropped.
         */
        private var emitter: ObservableEmitter<Double>? = null

        override fun subscribe(emitter: ObservableEmitter<Double>) {
            this.emitter = emitter
        }

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            // Emits the y value of the selected entry, which for a bar is its data point's value;
            // a null entry emits nothing.
            e?.let { emitter?.onNext(it.y.toDouble()) }
        }

        /**
         * Clearing the selection sends nothing downstream, so subscribers see only positive
         * selections.
         */
        override fun onNothingSelected() {
            // No need to be implemented
        }
    }

    // endregion
}
