/*
 * Turns clicks inside the insights cards of a home list adapter into typed observables, and lets
 * the caller switch swipe-to-refresh on or off. Refresh handling is delegated to a
 * SimpleRefreshViewModel2 built on the same SwipeRefreshLayout. Each click stream picks adapter
 * items by both item type and binding type, listens to one view inside that binding, and emits the
 * clicked item.
 */
package com.evmemex.home.insights.ui

import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evmemex.Consumer
import com.evmemex.RefreshViewModel2
import com.evmemex.app.databinding.DatabindingInsightContainerBinding
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.ui.HomeItem
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleRefreshViewModel2
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class InsightsViewModel(
    private val swipeRefreshLayout: SwipeRefreshLayout,
    adapter: RxDataAdapter<HomeItem, ViewDataBinding>
) : InsightsView, RefreshViewModel2 by SimpleRefreshViewModel2(swipeRefreshLayout) {

    /**
     * The layout's enabled flag and the delegate's refresh UI are both driven by the same value.
     */
    override val enableSwipeToRefresh: Consumer<Boolean> =
        RxUi.ui { enabled: Boolean ->
            swipeRefreshLayout.isEnabled = enabled
            toggleRefreshUi(enabled)
        }

    override val unsentClicks: Observable<HomeItem.InsightsItem.Metric>
            = adapter.filterCardClicks(InsightMetrics.MetricType.UNSENT)

    override val unpaidClicks: Observable<HomeItem.InsightsItem.Metric>
            = adapter.filterCardClicks(InsightMetrics.MetricType.UNPAID)

    override val taxYearClicks: Observable<HomeItem.InsightsItem.Metric>
            = adapter.filterCardClicks(InsightMetrics.MetricType.TAX_YEAR)

    override val pendingEstimateClicks: Observable<HomeItem.InsightsItem.Metric>
            = adapter.filterCardClicks(InsightMetrics.MetricType.PENDING_ESTIMATES)

    /**
     * Only the overdue metric passes isAlert, so its clicks come from the alert card; every other
     * metric listens to the secondary card.
     */
    override val overdueClicks: Observable<HomeItem.InsightsItem.Metric> =
        adapter.filterCardClicks(InsightMetrics.MetricType.OVERDUE, true)

    override val revealHideInsightsButton: Observable<HomeItem.InsightsItem.Header> =
        adapter
            .eventsWithAdapterItem({
                // Both type checks are required because the mapper below casts the item and the
                // binding without checking.
                it.item is HomeItem.InsightsItem.Header && it.dataBinding is DatabindingInsightContainerBinding
            }) { adapterItem ->
                (adapterItem.dataBinding as DatabindingInsightContainerBinding).headerCell.actionButtonClicks()
                    .map { adapterItem.item as HomeItem.InsightsItem.Header }
            }.map { it.second }

    // Clicks on the insight card of the given metric; alert metrics use the alert card
    private fun RxDataAdapter<HomeItem, ViewDataBinding>.filterCardClicks(
        type: InsightMetrics.MetricType,
        isAlert: Boolean = false
    ): Observable<HomeItem.InsightsItem.Metric> {
        // The second element of each pair from eventsWithAdapterItem is the item produced by the
        // mapper, so the result is a stream of Metric items.
        return eventsWithAdapterItem({
            // Headers and other non-metric items are rejected here before the metric comparison.
            val metricItem = it.item as? HomeItem.InsightsItem.Metric ?: return@eventsWithAdapterItem false
            // Matching on the metric type means each public stream emits only for cards of its own
            // type.
            it.dataBinding is DatabindingInsightContainerBinding && metricItem.metric == type
        }) { adapterItem ->
            val binding = adapterItem.dataBinding as DatabindingInsightContainerBinding
            (if (isAlert) binding.alertInsightsCard else binding.secondaryInsightsCard).clicks()
                .map { adapterItem.item as HomeItem.InsightsItem.Metric }
        }.map { it.second }
    }

}
