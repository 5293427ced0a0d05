/*
 * Turns a banner query result paired with an alert banner event into a deep-link stream, either
 * hiding the banner or showing it through the view model.
 */
package com.evmemex.home

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Banner
import com.evmemex.deeplink.DeepLink
import com.evmemex.home.ui.HomeEvent
import com.evmemex.rx.Optional
import com.evmemex.tracking.ScreenName
import com.evmemex.uipattern.showBanner
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AlertBannerDeepLinkSource(
    private val viewModel: Home.ViewModel,
) : (Pair<QueryDaoCall.QueryResult<Banner>, HomeEvent.AlertBannerEvent>) -> ObservableSource<Optional<DeepLink?>> {
    override fun invoke(pair: Pair<QueryDaoCall.QueryResult<Banner>, HomeEvent.AlertBannerEvent>): ObservableSource<Optional<DeepLink?>> {
        val (bannerQueryResult, alertBannerEvent) = pair
        val banner = bannerQueryResult.result
        val alertData = alertBannerEvent.alertData

        // An alert already present in the event wins: the banner is hidden even when the query
        // returned one, and nothing is emitted.
        return if (banner == null || alertData != null) {
            viewModel.hideBanner()
            Observable.empty()
        } else {
            // An IllegalStateException from showBanner is swallowed and yields an empty stream.
            try {
                viewModel.showBanner(banner, ScreenName.HOME).map<Optional<DeepLink?>> { it }
            } catch (e: IllegalStateException) {
                Observable.empty()
            }
        }
    }
}
