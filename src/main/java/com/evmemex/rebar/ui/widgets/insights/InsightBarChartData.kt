/*
 * Immutable input for an insight bar chart: the bars, a baseline, a highlighted index, an
 * animation flag and an optional y-axis label formatter.
 */
package com.evmemex.rebar.ui.widgets.insights

import com.evmemex.rebar.ui.components.ComponentDataType

data class InsightBarChartData(
        val dataPoints: List<DataPoint>,
        val chartBaseline: Double = 0.0,
        val highlightBarIndex: Long = -1L,
        val animate: Boolean = false,
        val yAxisLabelFormatter: ((value: Long) -> String)? = null
) :
        ComponentDataType {
    data class DataPoint(
            val label: String,
            val value: Double
    )
}
