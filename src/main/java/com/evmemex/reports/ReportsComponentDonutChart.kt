/*
 * Draws one report dataset as a single horizontal stacked bar inside a rounded, outlined frame,
 * and turns taps on a segment into deep-link click events. setContent stores the data, currency
 * and colors, then rebuilds the bar. Values that are zero or negative are dropped, and the kept
 * positions map each segment back to its color and url. A tap emits a ChartClicks event on
 * actionClicks() when the dataset has a url for that segment, and the highlight is then cleared.
 * onSizeChanged builds the border path that onDraw clips to and strokes, so a size pass must come
 * before the first draw.
 */
package com.evmemex.reports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evmemex.Locales
import com.evmemex.bindDimen
import com.evmemex.datastore.model.secondary.IReportsChart
import com.evmemex.deeplink.DeepLink
import com.evmemex.jobs.R
import com.evmemex.reports.ReportsBaseGroupView.ReportClicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Currency

class ReportsComponentDonutChart(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalBarChart(context, attrs) {

    companion object {
        val height by bindDimen(R.dimen.reports_summary_chart_height)
    }

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    private val actionSubject: PublishSubject<ReportClicks> = PublishSubject.create()

    /**
     * hide() hands callers a plain Observable, so they cannot push events into the subject.
     */
    fun actionClicks(): Observable<ReportClicks> = actionSubject.hide()

    private val margin by bindDimen(com.evmemex.invoice2goplus.R.dimen.default_margin_half)
    private val marginF = margin.toFloat()
    private val rounding by bindDimen(R.dimen.reports_summary_chart_radius)
    private val roundingF = rounding.toFloat()
    private val paint = Paint()
    private var currency = Locales.companyCurrency

    private var dataSet: IReportsChart? = null
    /**
     * This is assigned only in setContent, so rebuilding the bar before the first setContent call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var colorList: List<Int>

    init {
        paint.color = Color.LTGRAY
        paint.style = Paint.Style.STROKE
        // The stroke width is the same as the corner radius.
        paint.strokeWidth = roundingF

        legend.isEnabled = false

        with(xAxis) {
            description = null

            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            isEnabled = false
        }

        with(axisLeft) {
            setDrawZeroLine(false)
            setDrawTopYLabelEntry(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            // Segments are measured against a fixed 0–100 range rather than one scaled to their
            // sum.
            axisMinimum = 0f
            axisMaximum = 100f

            isEnabled = false
        }

        with(axisRight) {
            setDrawZeroLine(false)
            setDrawTopYLabelEntry(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            axisMinimum = 0f
            axisMaximum = 100f

            isEnabled = false
        }

        // Removing the offsets lets the bar and its frame fill the whole view.
        setMinOffset(0f)

        isHighlightPerDragEnabled = false
        isHighlightPerTapEnabled = true

        // Touch stays on only so taps can select segments, since drag, scale and zoom are all
        // turned off below.
        setTouchEnabled(true)
        isDragEnabled = false
        isScaleXEnabled = false
        isScaleYEnabled = false
        setPinchZoom(false)
        isDoubleTapToZoomEnabled = false
    }

    fun setContent(content: IReportsChart, currency: Currency) {
        this.dataSet = content
        this.currency = currency
        // first() throws NoSuchElementException when chartDatasets is empty, even though the
        // rebuild itself uses firstOrNull.
        this.colorList = content.chartDatasets.first().intColors

        notifyDataSetUpdated()
    }

    private fun notifyDataSetUpdated() {
        val rawData = dataSet?.chartDatasets?.firstOrNull()?.data ?: emptyList<Float>()
        // Positions of the kept values, so colors and urls line up with the stacked segments.
        val keptIndices = rawData.indices.filter { rawData[it] > 0 }
        // For data [30, 0, 70], keptIndices is [0, 2] and the stacked values are [30, 70].
        val chartDataSet = keptIndices.map { rawData[it] }
        val entryList =
            listOf(BarEntry(1f, chartDataSet.toFloatArray()))

        val set: BarDataSet = BarDataSet(entryList, /* label */ "")

        // Colors are picked by original position, wrapping round the list: colors [A, B] with kept
        // [0, 2] give A, A. An empty list is passed as it is.
        set.setColors(if (colorList.isEmpty()) colorList else keptIndices.map { colorList[it % colorList.size] })

        val dataSets = listOf(set)

        val data = BarData(dataSets)
        data.setDrawValues(false)
        // A single entry with width 1 makes the bar take up the whole category.
        data.barWidth = 1f

        this.data = data

        this.data.notifyDataChanged()
        notifyDataSetChanged()
        invalidate()

        // The listener is replaced on each rebuild so that it reads the current keptIndices.
        this.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // A bar with one kept value is not stacked, so its stackIndex is -1; that single
                // segment is kept index 0.
                h?.let { keptIndices.getOrNull(maxOf(it.stackIndex, 0)) }?.let { entryIndex ->
                    val deepLink = dataSet?.chartDatasets?.firstOrNull()?.urls?.let { urls ->
                        if (entryIndex >= 0 && entryIndex < urls.size) {
                            urls[entryIndex]
                        } else {
                            null
                        }
                    }

                    // Tapping stack segment 1 with kept [0, 2] resolves to urls[2], and an event
                    // is sent only if that url exists.
                    if (deepLink != null) {
                        actionSubject.onNext(ReportClicks.ChartClicks(DeepLink(deepLink)))
                    } else {
                        null
                    }
                }
                // remove the selected highlight from the bar chart itself
                this@ReportsComponentDonutChart.highlightValues(arrayOf())
            }

            // Nothing needs clearing here, because each selection is cleared right after it is
            // handled.
            override fun onNothingSelected() {
            }
        })
    }

    private lateinit var borderPath: Path

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The frame spans the full width and is inset top and bottom by the half margin.
        borderPath = Path()
        borderPath.addRoundRect(
            RectF(
                0f,
                marginF,
                w.toFloat(),
                h.toFloat() - marginF
            ),
            roundingF,
            roundingF,
            Path.Direction.CW
        )
    }


    override fun onDraw(canvas: Canvas) {
        // Clipping before the chart draws trims the segments to the rounded corners, and stroking
        // afterwards puts the border on top.
        canvas.clipPath(borderPath)
        super.onDraw(canvas)
        canvas.drawPath(borderPath, paint)
    }
}
