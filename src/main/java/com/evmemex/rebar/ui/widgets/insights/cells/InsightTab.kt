/*
 * Renders InsightTabData into two tabs, a sub label, an optional CTA button and a bar chart, and
 * exposes tab selections and CTA clicks as Rx streams. Each onData call relabels the tabs, shows
 * or hides the button, and sets the chart's padding to match before handing over the chart data.
 */
package com.evmemex.rebar.ui.widgets.insights.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.tabs.TabLayout
import com.evmemex.rebar.ui.components.ViewLayout
import com.evmemex.rebar.ui.databinding.WidgetInsightTabBinding
import com.evmemex.rebar.ui.utils.viewBindingProvider
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.selections

import io.reactivex.Observable

class InsightTab @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    ViewLayout<InsightTabData> {

    private val binding by viewBindingProvider(WidgetInsightTabBinding::inflate)

    init {
        // The chart starts with no horizontal padding or rounding on either side; onData later
        // changes only the padding.
        binding.insightBarChart.chartConfig = binding.insightBarChart.chartConfig.copy(
            horizontalPadding = false to false,
            horizontalRounding = false to false
        )
    }

    /**
     * Tabs whose tag is not a TabIndex are dropped, so only tabs tagged by lazySetData reach
     * subscribers.
     */
    fun onTabSelected(): Observable<TabIndex> =
        binding.tabLayout.selections()
            .filter { it.tag is TabIndex }
            .map { it.tag as TabIndex }

    fun ctaClicks(): Observable<Unit> =
        binding.ctaButton.clicks()

    override fun onData(data: InsightTabData) {
        // Only the first two tabs are filled; if a tab does not exist, the safe call skips it.
        binding.tabLayout.getTabAt(0)?.lazySetData(
            newText = data.firstTabLabel,
            index = TabIndex.FIRST
        )
        binding.tabLayout.getTabAt(1)?.lazySetData(
            newText = data.secondTabLabel,
            index = TabIndex.SECOND
        )
        binding.subLabel.text = data.subLabel
        with(binding) {
            data.ctaButtonData?.also {
                ctaButton.visibility = View.VISIBLE
                ctaButton.onData(it)
                // With the button shown, only the first padding flag is turned on; without it,
                // both flags go back to false.
                insightBarChart.chartConfig = insightBarChart.chartConfig.copy(
                    horizontalPadding = true to false
                )
            } ?: kotlin.run {
                ctaButton.visibility = View.GONE
                insightBarChart.chartConfig = insightBarChart.chartConfig.copy(
                    horizontalPadding = false to false
                )
            }
        }
        binding.insightBarChart.onData(data.chartData)
    }

    private fun TabLayout.Tab.lazySetData(
        newText: CharSequence,
        index: TabIndex
    ) {
        // When the text already matches, both writes are skipped, so the tag is only ever set
        // together with a new text.
        if (text != newText) {
            text = newText
            tag = index
        }
    }

    enum class TabIndex {
        FIRST,
        SECOND
    }
}
