/*
 * Binds one insight row of the home list onto a container binding that holds a header cell and two
 * card views, an alert card and a secondary card. The public entry point picks a private binder by
 * item subtype. Each binder sets the visibility of all three views, so exactly one of them is
 * shown whatever the binding showed before. It then sets margins and pushes data into the visible
 * view only.
 */
package com.evmemex.home.ui

import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import com.evmemex.app.databinding.DatabindingInsightContainerBinding
import com.evmemex.bindDimen
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.widgets.insights.InsightCardData
import com.evmemex.rebar.ui.widgets.insights.cells.InsightHeaderData
import com.evmemex.setMargins

object InsightsItemUi {
    /**
     * Because the when is used as the expression body, it must cover every InsightsItem subtype;
     * adding a subtype will not compile until a branch is added here.
     */
    fun setInsightsItem(
        binding: DatabindingInsightContainerBinding,
        insightItem: HomeItem.InsightsItem,
    ) = when (insightItem) {
        is HomeItem.InsightsItem.Metric -> binding.setInsightsCardView(insightItem)
        is HomeItem.InsightsItem.Header -> binding.setHeaderView(insightItem)
    }

    private fun DatabindingInsightContainerBinding.setInsightsCardView(item: HomeItem.InsightsItem.Metric) {
        // For example, an OVERDUE metric shows the alert card and hides the secondary card, and
        // every other metric does the reverse.
        val isOverdue = item.metric == InsightMetrics.MetricType.OVERDUE

        headerCell.isVisible = false
        alertInsightsCard.isVisible = isOverdue
        secondaryInsightsCard.isVisible = isOverdue.not()

        // Margins and data go only to the card made visible above, and the hidden card keeps
        // whatever it had.
        with(if (isOverdue) alertInsightsCard else secondaryInsightsCard) {
            val dimen16 by bindDimen(R.dimen.default_margin)
            val dimen8 by bindDimen(R.dimen.default_margin_half)
            // The last metric card gets a larger bottom margin
            if (item.metric == InsightMetrics.MetricType.lastMetric) {
                val dimen24 by bindDimen(com.evmemex.jobs.R.dimen.default_margin_plus_half)
                setMargins(dimen16, dimen16, dimen8, dimen24)
            } else {
                setMargins(dimen16, dimen16, dimen8, dimen8)
            }

            // Every metric card is marked clickable, and the item's total is shown as the card's
            // value.
            onData(
                data =
                    InsightCardData(
                        title = item.title,
                        value = item.total,
                        isClickable = true,
                    ),
            )
        }
    }

    private fun DatabindingInsightContainerBinding.setHeaderView(insightItem: HomeItem.InsightsItem.Header) {
        val topMargin by bindDimen(R.dimen.default_margin)

        secondaryInsightsCard.isVisible = false
        alertInsightsCard.isVisible = false

        // Keeps the cell's current left, right and bottom margins and replaces only the third
        // argument with the default margin, the same position that carries the larger margin for
        // metric cards.
        headerCell.setMargins(headerCell.marginLeft, headerCell.marginRight, topMargin, headerCell.marginBottom)
        headerCell.isVisible = true
        // A null error gives no error data; otherwise the pair's first and second values become
        // the HeaderError.
        headerCell.onData(
            data =
                InsightHeaderData(
                    titleText = insightItem.title,
                    buttonText = insightItem.button,
                    errorData = insightItem.error?.let { InsightHeaderData.HeaderError(it.first, it.second) },
                ),
        )
    }
}
