/*
 * Drives the insights details screen. It starts in a loading state that shows only the header
 * item, and it immediately queues a fetch for the header's metric and tax year. workflow splits
 * one shared command stream by type: fetches become repository calls, and clicks become deep
 * links, navigation, tab switches or tracking calls, each emitted as either a command or a view
 * effect. reducer folds data, loading and tab-switch commands into the state. It keeps every tab's
 * tax-year rows in taxYearItems, so switching tabs swaps rows locally instead of fetching again.
 */
package com.evmemex.home.insights.feature

import com.evmemex.UiPresenter
import com.evmemex.datastore.model.DocumentType
import com.evmemex.deeplink.DeepLink
import com.evmemex.document.DocumentList
import com.evmemex.document.edit.EditDocument
import com.evmemex.home.insights.feature.data.ExpandedInsightsResponse
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.OVERDUE
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.PENDING_ESTIMATES
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.TAX_YEAR
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.UNPAID
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.UNSENT
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.TaxYear
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.TaxYear.TAX_YEAR_MONTHLY
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType.TaxYear.TAX_YEAR_QUARTERLY
import com.evmemex.home.insights.feature.data.InsightsRepository
import com.evmemex.home.insights.feature.mappers.ClientListRemoteDataMapper
import com.evmemex.home.insights.feature.mappers.ErrorRemoteDataMapper
import com.evmemex.home.insights.feature.mappers.TaxYearSaleRemoteDataMapper
import com.evmemex.home.insights.ui.InsightsDetailsView
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand.Remote
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsViewEffect
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsViewState
import com.evmemex.home.insights.ui.data.InsightDetailsItems
import com.evmemex.network.response.insights.ExpandedSummaryResponse
import com.evmemex.rebar.ui.widgets.insights.cells.InsightTab.TabIndex
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import com.evmemex.utils.ScrollEvent
import com.evmemex.utils.exhaustive

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

/**
 * The initial fetch passes a null year when the header has no taxYearHeader.
 */
@Suppress("MemberVisibilityCanPrivate")
class InsightsDetailsPresenter(
    private val headerDetailsItems: InsightDetailsItems.Header,
    private val insightsRepository: InsightsRepository = InsightsRepository(),
    internal val tracker: InsightsDetailsTracker = InsightsDetailsTracker()
) : UiPresenter<DetailsCommand, DetailsViewState, DetailsViewEffect, InsightsDetailsView>(
    initialState = DetailsViewState(
        isLoading = true,
        insightDetailItems = listOf(headerDetailsItems)
    ),
    initialCommands = listOf(
        Remote.FetchData(
            headerDetailsItems.metric,
            headerDetailsItems.taxYearHeader?.year
        )
    )
) {

    /**
     * Returns a mixed stream of DetailsCommand and DetailsViewEffect values, so branches can
     * either feed the reducer or act on the view.
     */
    override fun workflow(
        command: Observable<DetailsCommand>,
        viewState: Observable<DetailsViewState>
    ): Observable<Any> {

        // publish shares one subscription to the command source among all branches, so every
        // ofType filter sees the same emissions.
        return command.publish {
            Observable.mergeArray(
                it.ofType<Remote.FetchData>()
                    .switchMapSingle<DetailsCommand> {
                        getInsightsDataCommand(it)
                    }
                    .startWith(Remote.Loading),
                it
                    .ofType<DetailsCommand.FooterClick>()
                    .map { DeepLink(it.deepLinkUrl) }
                    .doOnNext { tracker.trackFooterClicks(it) }
                    .mergeWith(
                        it.ofType<DetailsCommand.OpenDeepLink>()
                            .map { DeepLink(it.deepLinkUrl) }
                            .doOnNext { tracker.trackListClick(it) }
                    )
                    .map {

                        // Footer clicks and list clicks both open their deep link and then close
                        // the screen; they differ only in which tracker call runs first.
                        it.executeAction()
                        DetailsViewEffect.Dismiss
                    },
                it.ofType<DetailsCommand.TaxYearTabSelected>()
                    .map {
                        // exhaustive makes the compiler reject this when if a TabIndex value is
                        // added without a mapping.
                        when (it.tabIndex) {
                            TabIndex.FIRST -> DetailsCommand.TaxYearTab.FIRST
                            TabIndex.SECOND -> DetailsCommand.TaxYearTab.SECOND
                        }.exhaustive
                    }.map {
                        // For tracking, FIRST counts as monthly and any other tab as quarterly.
                        val tab = when (it) {
                            DetailsCommand.TaxYearTab.FIRST -> TAX_YEAR_MONTHLY
                            else -> TAX_YEAR_QUARTERLY
                        }
                        tracker.trackTabClicked(tab)
                        // Emitted as a command rather than an effect, so reducer rebuilds the rows
                        // for the chosen tab.
                        DetailsCommand.SwitchTaxYearData(it)
                    },
                it.ofType<DetailsCommand.UpdateAdapterData>().map { DetailsViewEffect.AdapterData(it.data) },
                it.ofType<DetailsCommand.CloseClick>()
                    .map {
                        tracker.trackDismissClick()
                        DetailsViewEffect.Dismiss
                    },
                it.ofType<DetailsCommand.EmptyStateClick>()
                    .map {
                        // The screen is dismissed even for metrics that have no empty-state
                        // destination.
                        navigateFromEmptyState(it.type)
                        DetailsViewEffect.Dismiss
                    },
                it.ofType<DetailsCommand.TrackScroll>()
                    .map {
                        when (it.direction) {
                            ScrollEvent.Direction.UP -> tracker.trackScroll(InputIdentifier.ScrollDirection.UP)
                            ScrollEvent.Direction.DOWN -> tracker.trackScroll(InputIdentifier.ScrollDirection.DOWN)
                        }.exhaustive
                        // Returned only so the branch emits something; reducer's else branch
                        // leaves the state unchanged for it.
                        DetailsCommand.NoActionCommand
                    }
            )
        }
    }

    /**
     * Each branch except UNPAID and UNSENT records a tracking event and sends one navigation
     * event, either to the invoice list or to a new blank estimate or invoice.
     */
    internal fun navigateFromEmptyState(source: InsightMetrics.MetricType) {
        when (source) {
            OVERDUE -> {
                tracker.trackOpenInvoiceList()
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentList.Controller.createForInvoices()))
            }
            PENDING_ESTIMATES -> {
                tracker.trackCreateEstimate(); Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditDocument.Controller.create(null, DocumentType.ESTIMATE)))
            }
            // No tracking and no navigation happen here; the caller still dismisses.
            UNPAID, UNSENT -> {
            }
            TAX_YEAR -> {
                tracker.trackCreateInvoice(); Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditDocument.Controller.create(null, DocumentType.INVOICE)))
            }
        }.exhaustive
    }

    /**
     * Data replaces the whole row list and the per-tab map and clears loading. Any other command
     * not matched below returns the state as is.
     */
    override fun reducer(viewState: DetailsViewState, command: DetailsCommand): DetailsViewState =
        when (command) {
            is Remote.Data ->
                viewState.copy(
                    isLoading = false,
                    insightDetailItems = command.insightsDetailsItemsList,
                    taxYearItems = command.mapOfTaxYearItem
                )
            is DetailsCommand.SwitchTaxYearData -> {
                // Only the rows change; taxYearItems is kept, so tabs can be switched back and
                // forth.
                getAlteredViewState(viewState, command.taxYearTab)
            }
            Remote.Loading -> viewState.copy(isLoading = true)
            else -> viewState
        }

    private fun getAlteredViewState(
        viewState: DetailsViewState,
        taxYearTab: DetailsCommand.TaxYearTab
    ): DetailsViewState {
        // Strips every tax-year row first, so repeated switches never stack both tabs' rows. For
        // example, [Header, TaxYearItems] switched to SECOND becomes [Header] plus
        // taxYearItems[SECOND].
        val detailItems =
            viewState.insightDetailItems.toMutableList().also { it.removeAll { it is InsightDetailsItems.TaxYearItems } }
        // A tab with no entry in the map leaves only the non-tax-year rows.
        return viewState.copy(insightDetailItems = detailItems + (viewState.taxYearItems[taxYearTab] ?: emptyList()))
    }

    /**
     * Tracking starts on each successful response before it is mapped, including error responses.
     */
    internal fun getInsightsDataCommand(remoteFetch: Remote.FetchData): Single<DetailsCommand.Remote.Data> {
        return insightsRepository.getExpandedInsights(
            remoteFetch.metricType,
            remoteFetch.year
        )
            .doOnSuccess { tracker.startTracking(it) }
            .map {
                // Summaries whose typeString matches a tax-year type use the tax-year mapper, and
                // other summaries use the client-list mapper. Error responses are built with the
                // header so the header row can be kept.
                val remoteData = when (it) {
                    is ExpandedInsightsResponse.Summary -> when {
                        isTaxYear(it.expandedSummary) -> TaxYearSaleRemoteDataMapper.getRemoteData(it)
                        else -> ClientListRemoteDataMapper.getRemoteData(it.expandedSummary)
                    }
                    is ExpandedInsightsResponse.ExpandedError -> ErrorRemoteDataMapper.getRemoteData(it, headerDetailsItems)
                }
                // exhaustive forces the when over ExpandedInsightsResponse to cover every subtype.
                remoteData.exhaustive
            }
    }

    /**
     * Decides by comparing strings against the typeString of every TaxYear value, not by the
     * requested metric.
     */
    private fun isTaxYear(expandedSummary: ExpandedSummaryResponse.ExpandedSummary) =
        TaxYear.values().map { it.typeString }.contains(expandedSummary.typeString)
}
