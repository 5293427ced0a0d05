/*
 * Declares what the home insights section exposes: a swipe-to-refresh toggle plus click streams
 * for each metric kind and the header button.
 */
package com.evmemex.home.insights.ui

import com.evmemex.Consumer
import com.evmemex.RefreshViewModel2
import com.evmemex.home.ui.HomeItem
import io.reactivex.Observable

/**
 * Extends RefreshViewModel2. Five of the streams emit Metric items and one emits the Header item.
 */
interface InsightsView : RefreshViewModel2 {
    val enableSwipeToRefresh: Consumer<Boolean>
    val overdueClicks: Observable<HomeItem.InsightsItem.Metric>
    val pendingEstimateClicks: Observable<HomeItem.InsightsItem.Metric>
    val revealHideInsightsButton: Observable<HomeItem.InsightsItem.Header>
    val taxYearClicks: Observable<HomeItem.InsightsItem.Metric>
    val unpaidClicks: Observable<HomeItem.InsightsItem.Metric>
    val unsentClicks: Observable<HomeItem.InsightsItem.Metric>
}
