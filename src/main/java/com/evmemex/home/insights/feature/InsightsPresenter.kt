/*
 * Turns the insights repository's hub flag, reveal state and fetched metrics into the list of
 * collapsible insights items for the home screen. insightsItems switches on the flag and then on
 * the reveal state. A shown state fetches metrics and builds a header plus one metric item per
 * metric, while a hidden state yields only the header. Progress goes through a shared subject: it
 * is set true before a fetch and false after each emitted list. toggleOnRevealClicked writes the
 * flipped state back to the repository.
 */
package com.evmemex.home.insights.feature

import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.home.insights.feature.data.ErrorType
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType
import com.evmemex.home.insights.feature.data.InsightsRepository
import com.evmemex.home.insights.feature.data.InsightsRepository.InsightsFlag
import com.evmemex.home.insights.feature.data.InsightsResponse
import com.evmemex.home.insights.feature.data.RevealState
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.insights.HomeMetricsResponse2
import com.evmemex.utils.exhaustive

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * This class is responsible for to get proper [HomeItem.InsightsItem] according to current state.
 */
class InsightsPresenter(
    private val insightsRepository: InsightsRepository = InsightsRepository(),
) {
    /**
     * Shared by getCollapsibleInsightsItems and showProgress. As a PublishSubject it keeps no last
     * value, so only observers subscribed at the moment see each progress change.
     */
    private val progressSubject = PublishSubject.create<Boolean>()

    fun insightsItems(): Observable<List<HomeItem.InsightsItem>> =
        insightsEnabled().switchMap { isEnable ->
            when {
                // When isTrue() is false, one empty list is emitted. switchMap drops any running
                // inner stream whenever the flag emits again.
                isEnable.isTrue() -> getCollapsibleInsightsItems()

                else -> Observable.just(emptyList())
            }
        }

    private fun getCollapsibleInsightsItems(): Observable<List<HomeItem.InsightsItem>> {
        val revealInsights = insightsRepository.revealInsights

        // switchMap disposes the previous inner stream on each new reveal state, so a metrics
        // fetch still running when the state turns HIDE is dropped.
        return revealInsights.switchMap { state ->
            when (state) {
                RevealState.SHOW -> {
                    // Progress turns on only for SHOW, before the fetch is subscribed.
                    progressSubject.onNext(true)
                    getInsightsItems(state)
                }

                RevealState.HIDE -> {
                    Observable.just(listOf(getHeaderButton(state)))
                }
            }
        }.doAfterNext {
            // Runs after every emitted list, including the header-only HIDE list, so false can be
            // sent without a preceding true.
            progressSubject.onNext(false)
        }
    }

    private fun getInsightsItems(reveal: RevealState): Observable<List<HomeItem.InsightsItem>> {
        val homeInsights = insightsRepository.getHomeInsights()

        return homeInsights.map { metrics ->
            when (metrics) {
                is InsightsResponse.Error -> {
                    // On error the list holds only the header, carrying the error's title and
                    // message pair.
                    listOf(getHeaderButton(reveal, metrics.type))
                }
                is InsightsResponse.Data -> {

                    val insightMetricItems = metrics.documentMetrics.map { getInsightMetricItem(it, metrics.currencyInfo) }

                    // The header always comes first, followed by the metrics in the order
                    // documentMetrics gives them.
                    mutableListOf<HomeItem.InsightsItem>().apply {
                        add(getHeaderButton(reveal))
                        addAll(insightMetricItems)
                    }
                }
            }
        }
    }

    /**
     * This function update state against click. Show expand or collapse state to user.
     *
     * @param clickedState Current state of component expand or collapse.
     *
     * @return Updated state.
     */
    fun toggleOnRevealClicked(clickedState: RevealState): Single<RevealState> {
        // For example, SHOW becomes HIDE. The returned Single emits HIDE only after the repository
        // update completes, and it errors if the update fails.
        val nextStage = when (clickedState) {
            RevealState.SHOW -> RevealState.HIDE
            RevealState.HIDE -> RevealState.SHOW
        }
        return insightsRepository.updateRevealInsights(nextStage).toSingleDefault(nextStage)
    }

    /**
     * This function return the header of insights Hub component.
     * Header contain the title and action button [RevealButton].
     *
     * @param reveal Current state of component expand or collapse.
     * @param errorType Cause of the error. Default is null. That means no error.
     *
     * @return [HomeItem.InsightsItem.Header]
     */
    internal fun getHeaderButton(reveal: RevealState, errorType: ErrorType? = null): HomeItem.InsightsItem.Header =
        when (reveal) {
            // The button label names the opposite action: a shown panel offers hide and a hidden
            // one offers show. Title and error are built the same way in both branches.
            RevealState.SHOW -> {
                HomeItem.InsightsItem.Header(
                    state = reveal,
                    title = StringInfo(R.string.insights_collapsible_header_title),
                    button = StringInfo(R.string.insights_collapsible_header_button_hide),
                    error = errorType?.getInsightsInfoErrorItem()
                )
            }
            RevealState.HIDE -> {
                HomeItem.InsightsItem.Header(
                    state = reveal,
                    title = StringInfo(R.string.insights_collapsible_header_title),
                    button = StringInfo(R.string.insights_collapsible_header_button_show),
                    error = errorType?.getInsightsInfoErrorItem()
                )
            }
        }.exhaustive

    /**
     * This function convert [InsightMetrics] into [HomeItem.InsightsItem.Metric]
     *
     * @param insightsMetric {@link InsightMetrics}
     * @param currencyInfo {@link HomeMetricsResponse2.CurrencyInfo}
     *
     * @return {@link HomeItem.InsightsItem.Metric}
     */
    internal fun getInsightMetricItem(
        insightsMetric: InsightMetrics,
        currencyInfo: HomeMetricsResponse2.CurrencyInfo
    ): HomeItem.InsightsItem.Metric {

        // docCount must be non-null for the four count types, and taxYear must be non-null for
        // TAX_YEAR; otherwise !! throws NullPointerException. The three plural strings pass the
        // count both as a format argument and as the quantity that picks the plural form.
        val message =
            when (insightsMetric.type) {
                MetricType.OVERDUE ->
                    StringInfo(R.plurals.insights_hub_overdue_invoices, insightsMetric.docCount!!, quantity = insightsMetric.docCount!!)

                MetricType.UNPAID ->
                    StringInfo(R.plurals.insights_hub_unpaid_invoices, insightsMetric.docCount!!, quantity = insightsMetric.docCount!!)

                MetricType.UNSENT ->
                    StringInfo(R.plurals.insights_hub_unsent_invoices, insightsMetric.docCount!!, quantity = insightsMetric.docCount!!)

                MetricType.PENDING_ESTIMATES ->
                    StringInfo(R.string.insights_hub_pending_estimates, insightsMetric.docCount!!)

                MetricType.TAX_YEAR ->
                    StringInfo(R.string.insights_hub_tax_year_sales, insightsMetric.taxYear!!)

            }

        // The amount is formatted with the response's currency code. taxYear is passed through
        // unchanged and may be null for types other than TAX_YEAR.
        return HomeItem.InsightsItem.Metric(
            message,
            insightsMetric.totalValue.displayTextAsMoney(currencyInfo.currencyCode),
            insightsMetric.type,
            insightsMetric.taxYear
        )
    }

    /**
     * Extension function of [ErrorType] for return [Pair] of [StringInfo]. For which is use in error text.
     *
     * @return Return title and message. Paired in [Pair].
     */
    private fun ErrorType.getInsightsInfoErrorItem() =
        when (this) {
            ErrorType.NETWORK -> {
                Pair(
                    StringInfo(R.string.insights_collapsible_offline_title),
                    StringInfo(R.string.insights_collapsible_offline_message)
                )
            }
            ErrorType.API -> {
                Pair(
                    StringInfo(R.string.insights_collapsible_api_error_title),
                    StringInfo(R.string.insights_collapsible_api_error_message)
                )
            }
        }

    fun insightsEnabled(): Observable<InsightsFlag> =
        insightsRepository.isInsightsHubActive()

    fun showProgress(): Observable<Boolean> =
        progressSubject.hide()

    /**
     * If the payload stream completes without emitting, the result defaults to true, so the cards
     * are shown.
     */
    fun showInvoiceCards(): Observable<Boolean> =
        insightsRepository.insightsPayload.map { it.showInvoiceCards }.defaultIfEmpty(true)

    /**
     * Create new Instance of [InsightsHubMapper].
     */
    fun getMapper(documentsSize: Int, event: HomeEvent.InsightsHubEvent) =
        InsightsHubMapper(documentsSize, event)
}
