/*
 * Bundles what InsightTab shows: two tab labels, a sub label, optional CTA button data and chart
 * data; only this module can construct it.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.buttons.ButtonData
import com.evmemex.rebar.ui.widgets.insights.InsightBarChartData

data class InsightTabData internal constructor(
    val firstTabLabel: CharSequence,
    val secondTabLabel: CharSequence,
    val subLabel: CharSequence,
    val ctaButtonData: ButtonData?,
    val chartData: InsightBarChartData
) : ComponentDataType
