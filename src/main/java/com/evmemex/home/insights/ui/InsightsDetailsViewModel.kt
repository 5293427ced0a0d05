/*
 * Drives the insight details bottom sheet by linking a list page's views to a contract of
 * commands, view states and view effects. Construction attaches the adapter, opens the sheet, then
 * merges every user signal into one command stream. Rendering runs the other way: each state
 * toggles the loading indicator, hands items to the adapter and restores the list position, while
 * each effect either feeds view-holder data to the adapter or dismisses the sheet.
 */
package com.evmemex.home.insights.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageBottomSheetListBinding
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.CloseClick
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.EmptyStateClick
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.FooterClick
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.OpenDeepLink
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.TaxYearTabSelected
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.TrackScroll
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.UpdateAdapterData
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsViewEffect
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsViewEffect.AdapterData
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsViewEffect.Dismiss
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsViewState
import com.evmemex.home.insights.ui.data.InsightDetailsItems
import com.evmemex.page.BottomSheetMain
import com.evmemex.rx.RxUi
import com.evmemex.utils.exhaustive
import com.evmemex.utils.onScrollDirection
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

/**
 * The adapter defaults to one built from metricType. AdapterViewModel2 is delegated to that
 * adapter's adapterViewModel, so viewHolders and renderViewHolder, used in init but not declared
 * here, come from this delegate or the implemented view interface.
 */
internal class InsightsDetailsViewModel(
    private val binding: PageBottomSheetListBinding,
    private val metricType: InsightMetrics.MetricType,
    private val controller: InsightsDetailsController,
    private val adapter: InsightsDetailsAdapter = InsightsDetailsAdapter(metricType),
) : InsightsDetailsView,
    AdapterViewModel2<InsightDetailsItems> by adapter.adapterViewModel {

    /**
     * All three values are assigned in init, so each must be set before construction ends.
     */
    override val commands: Observable<DetailsCommand>
    override val renderViewState: Consumer<DetailsViewState>
    override val renderViewEffect: Consumer<DetailsViewEffect>

    init {
        // The adapter is attached to the bottom-sheet list before any of its click or tab streams
        // are read below.
        adapter.attachAdapter(controller, binding.bottomSheetList)
        BottomSheetMain.SimpleContentHandler.openBottomToHeight(controller, 90, true)

        // mergeArray forwards events from all sources in arrival order. By RxJava rules, an error
        // from any one source ends the merged stream.
        commands = Observable.mergeArray(
            adapter.listItemClicks().map { OpenDeepLink(deepLinkUrl = it.deepLink) },
            adapter.taxYearItemClicks().map { OpenDeepLink(deepLinkUrl = it.deepLink) },
            adapter.footerClicks().map { FooterClick(deepLinkUrl = it.ctaDeepLink) },
            binding.bottomSheetList.onScrollDirection()
                .map { TrackScroll(direction = it.direction) },
            adapter.onEmptyStateButtonClick().map { EmptyStateClick(it) },
            adapter.onTabSelected().map { TaxYearTabSelected(it) },
            viewHolders.map(::UpdateAdapterData),
            binding.closeButton.clicks().map { CloseClick }
        )
        renderViewState = RxUi.ui { state ->
            binding.loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            adapter.updateData(state.insightDetailItems)
            // The cast throws if the list's layout manager is not a LinearLayoutManager.
            controller.restoreListStateOnRender(binding.bottomSheetList.layoutManager as LinearLayoutManager)
        }
        // Because when is the receiver of exhaustive, it is an expression, so it must have a
        // branch for every DetailsViewEffect case.
        renderViewEffect = RxUi.ui { effect ->
            when (effect) {
                is AdapterData -> renderViewHolder.apply(Observable.just(effect.data))
                is Dismiss -> BottomSheetMain.SimpleContentHandler.dismissBottomSheet(controller)
            }.exhaustive
        }
    }
}
