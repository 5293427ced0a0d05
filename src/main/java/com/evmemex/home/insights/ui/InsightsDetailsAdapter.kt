/*
 * Shows an insight's detail rows in a RecyclerView. Each InsightDetailsItems entry picks its row
 * type from the ordinal of its ViewType. getViewDelegate builds the matching rebar component for
 * that type, and the private updateData fills it from the item's fields. The metricType given at
 * construction only decides which card the header row uses. The public methods attach the adapter,
 * push new item lists and expose click and tab streams; each stream filters rows by item type and
 * then switches to the bound view's own event stream.
 */
package com.evmemex.home.insights.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.evmemex.heightWrapContent
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.home.insights.ui.data.InsightDetailsItems
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.buttons.ButtonData
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.rebar.ui.components.cells.PushSubLineValueCell
import com.evmemex.rebar.ui.components.cells.PushSubLineValueData
import com.evmemex.rebar.ui.widgets.insights.AlertTitleInsightCard
import com.evmemex.rebar.ui.widgets.insights.BasicInsightCard
import com.evmemex.rebar.ui.widgets.insights.InsightBarChartData
import com.evmemex.rebar.ui.widgets.insights.InsightCardData
import com.evmemex.rebar.ui.widgets.insights.InsightEmptyState
import com.evmemex.rebar.ui.widgets.insights.InsightEmptyStateData
import com.evmemex.rebar.ui.widgets.insights.SecondaryTitleInsightCard
import com.evmemex.rebar.ui.widgets.insights.cells.InsightDetailCellData
import com.evmemex.rebar.ui.widgets.insights.cells.InsightDetailFooterCell
import com.evmemex.rebar.ui.widgets.insights.cells.InsightDetailFooterData
import com.evmemex.rebar.ui.widgets.insights.cells.InsightDetailsCell
import com.evmemex.rebar.ui.widgets.insights.cells.InsightTab
import com.evmemex.rebar.ui.widgets.insights.cells.InsightTabData
import com.evmemex.rx.mapNotNull
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.exhaustive
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

internal class InsightsDetailsAdapter(
    private val metricType: InsightMetrics.MetricType
) {

    /**
     * The first lambda turns each item into a view type key, which is the ordinal of its ViewType.
     * The second lambda turns that key back into a new component through getViewDelegate. Both
     * sides therefore rely on the same ViewType ordinal numbering.
     */
    private val adapter = RxDataAdapter2<InsightDetailsItems>(
        { it.viewType.ordinal },
        { viewTypeOrdinal, parent ->
            getViewDelegate(viewTypeOrdinal, parent.context)
        }
    )

    /**
     * The function reference takes its type from SimpleAdapterViewModel2's parameter. That makes
     * it resolve to the private per-row binder below, not the public list overload at the end of
     * the class.
     */
    internal val adapterViewModel = SimpleAdapterViewModel2(adapter, ::updateData)

    /**
     * Binds one row. The item's subtype decides which component type is expected and which data
     * object is built. Each branch must match the view that getViewDelegate creates for that
     * item's viewType; for example, a Footer is drawn by the InsightDetailFooterCell made under
     * FOOTER. If they disagree, onComponentView skips the block and the row stays unbound.
     */
    private fun updateData(viewDelegate: ViewDelegate, item: AdapterItem2<InsightDetailsItems>) {
        // Using the when as an expression with .exhaustive makes the compiler require a branch for
        // every subtype.
        when (val data = item.item) {
            is InsightDetailsItems.Footer -> {
                // Both footer texts go through toString, so the item may hold any CharSequence.
                viewDelegate.onComponentView<InsightDetailFooterCell> { view ->
                    view.onData(
                        InsightDetailFooterData(
                            data.allOtherSummary.toString(),
                            data.ctaText.toString()
                        )
                    )
                }
            }
            is InsightDetailsItems.Header -> {
                // The header row is reached as a BasicInsightCard, whichever of the two header
                // cards getViewDelegate created. The subtitle is null when the item has no
                // taxYearHeader, and the last flag is always false here.
                viewDelegate.onComponentView<BasicInsightCard> { view ->
                    view.onData(
                        InsightCardData(
                            data.title,
                            data.totalAmount,
                            data.taxYearHeader?.subTitle,
                            false
                        )
                    )
                }
            }
            is InsightDetailsItems.ItemList -> {
                viewDelegate.onComponentView<InsightDetailsCell> { view ->
                    view.onData(
                        InsightDetailCellData(
                            data.titleText,
                            data.valueText
                        )
                    )
                }
            }
            is InsightDetailsItems.Error -> {
                // Error and EmptyState share InsightEmptyState. An error gets a plain subtitle
                // with no button, while an empty state gets a call-to-action whose clicks
                // onEmptyStateClicks listens to.
                viewDelegate.onComponentView<InsightEmptyState> { view ->
                    view.onData(
                        InsightEmptyStateData(
                            ImageSource.Resource(data.icon),
                            data.title,
                            InsightEmptyStateData.EmptyInfo.Subtitle(data.display)
                        )
                    )
                }
            }
            is InsightDetailsItems.EmptyState -> {
                viewDelegate.onComponentView<InsightEmptyState> { view ->
                    view.onData(
                        InsightEmptyStateData(
                            ImageSource.Resource(data.imageRes),
                            data.title,
                            InsightEmptyStateData.EmptyInfo.Cta(data.ctaText)
                        )
                    )
                }
            }
            is InsightDetailsItems.TaxYearItems -> {
                // The nested when needs its own .exhaustive so that every TaxYearItems subtype is
                // also checked at compile time.
                when (data) {
                    is InsightDetailsItems.TaxYearItems.TaxYearList -> {
                        viewDelegate.onComponentView<PushSubLineValueCell> { view ->
                            view.onData(
                                PushSubLineValueData(
                                    title = data.title,
                                    subtitle = data.subtitle,
                                    value = data.total
                                )
                            )
                        }
                    }
                    is InsightDetailsItems.TaxYearItems.ChartTab -> {
                        // A CTA button is built only when emptyStateCtaTitle is non-null. Y-axis
                        // labels are formatted as money using the item's moneyFormat.
                        viewDelegate.onComponentView<InsightTab> { view ->
                            view.onData(
                                InsightTabData(
                                    firstTabLabel = data.labelMonthly,
                                    secondTabLabel = data.labelQuarterly,
                                    subLabel = data.average,
                                    ctaButtonData = data.emptyStateCtaTitle?.let { ButtonData(it.toString()) },
                                    chartData = InsightBarChartData(
                                        dataPoints = data.highlighted.map {
                                            // Each highlighted pair becomes one bar: the first
                                            // element is passed as it is and the second is widened
                                            // to Double, so a pair (x, 1200) gives DataPoint(x,
                                            // 1200.0).
                                            InsightBarChartData.DataPoint(it.first, it.second.toDouble())
                                        },
                                        chartBaseline = data.baseLine.toDouble(),
                                        highlightBarIndex = data.baseLineColorIndex,
                                        yAxisLabelFormatter = { value -> value.displayTextAsMoney(data.moneyFormat).toString() }
                                    )
                                )
                            )
                        }
                    }
                }.exhaustive
            }
        }.exhaustive
    }

    // Runs the block on the component view if it has the expected type, otherwise reports the mismatch in debug builds
    private inline fun <reified T : View> ViewDelegate.onComponentView(block: (T) -> Unit) {
        // The safe cast yields null for any delegate that is not a ComponentView, and null never
        // passes the `is T` check. So both that case and a wrong view type land in the else
        // branch.
        val view = (this as? ViewDelegate.ComponentView)?.view
        if (view is T) {
            block(view)
        } else {
            ExceptionUtil.throwIfDebug(
                IllegalStateException("Should be ViewDelegate.ComponentView of ${T::class.simpleName}")
            )
        }
    }

    internal fun attachAdapter(
        controller: InsightsDetailsController,
        insightsList: RecyclerView
    ) {
        // controller.activity!! throws if the controller has no activity at the time of attaching.
        // A single divider decoration is applied to the list.
        adapter.attach(
            controller,
            insightsList,
            itemDecorations = *arrayOf(DividerDecoration(
                controller.activity!!,
                R.drawable.bg_rebar_divider
            ))
        )
    }

    /**
     * The filter admits only ItemList rows, so the cast in map cannot fail.
     */
    internal fun listItemClicks(): Observable<InsightDetailsItems.ItemList> = adapter
        .itemClicks { it.item is InsightDetailsItems.ItemList }
        .map { it as InsightDetailsItems.ItemList }

    /**
     * Same pattern as listItemClicks, limited to tax-year list rows.
     */
    internal fun taxYearItemClicks(): Observable<InsightDetailsItems.TaxYearItems.TaxYearList> = adapter
        .itemClicks { it.item is InsightDetailsItems.TaxYearItems.TaxYearList }
        .map { it as InsightDetailsItems.TaxYearItems.TaxYearList }

    /**
     * For footer rows, the stream switches to the cell's own buttonClicks and emits that row's
     * Footer item. A row whose view is not an InsightDetailFooterCell contributes an empty stream.
     * The final map keeps only the value produced by the selector.
     */
    internal fun footerClicks(): Observable<InsightDetailsItems.Footer> = adapter
        .eventsWithAdapterItem(
            filter = { it.item is InsightDetailsItems.Footer },
            selector = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view
                    ?.let { view ->  (view as? InsightDetailFooterCell) }
                    ?.buttonClicks()
                    ?.map { _ -> it.item as InsightDetailsItems.Footer }
                    ?: Observable.empty()
            }
        )
        .map { it.second }

    /**
     * Emits the tab index chosen on any chart-tab row. Rows without an InsightTab view add
     * nothing.
     */
    internal fun onTabSelected(): Observable<InsightTab.TabIndex> = adapter
        .eventsWithAdapterItem(
            filter = { it.item is InsightDetailsItems.TaxYearItems.ChartTab },
            selector = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view
                    ?.let { view ->  (view as? InsightTab) }
                    ?.onTabSelected()
                    ?: Observable.empty()
            }
        )
        .map { it.second }

    /**
     * Empty-state rows report their own metricType. A CTA click on the chart tab always reports
     * TAX_YEAR, whatever metricType this adapter was built with.
     */
    internal fun onEmptyStateButtonClick(): Observable<InsightMetrics.MetricType> = Observable
        .merge(
            onEmptyStateClicks(),
            onTaxYearEmptyEmptyStateClick().map { InsightMetrics.MetricType.TAX_YEAR }
        )

    /**
     * mapNotNull drops a click when the EmptyState row's metricType is null.
     */
    private fun onEmptyStateClicks(): Observable<InsightMetrics.MetricType> = adapter
        .eventsWithAdapterItem(
            filter = {
                it.item is InsightDetailsItems.EmptyState
            },
            selector = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view
                    ?.let { view ->  (view as? InsightEmptyState) }
                    ?.ctaClicks()
                    ?.mapNotNull { _ ->
                        (it.item as? InsightDetailsItems.EmptyState)?.metricType
                    }
                    ?: Observable.empty()
            }
        )
        .map { it.second }

    /**
     * Only chart-tab rows whose emptyStateCtaTitle is neither null nor empty are watched. A title
     * that is empty but non-null still gets a button in updateData, but its clicks are not emitted
     * here.
     */
    private fun onTaxYearEmptyEmptyStateClick(): Observable<Unit> = adapter
        .eventsWithAdapterItem(
            filter = {
                (it.item as? InsightDetailsItems.TaxYearItems.ChartTab)?.emptyStateCtaTitle.isNullOrEmpty().not()
            },
            selector = {
                (it.viewDelegate as? ViewDelegate.ComponentView)?.view
                    ?.let { view ->  (view as? InsightTab) }
                    ?.ctaClicks()
                    ?: Observable.empty()
            }
        )
        .map { it.second }

    private fun getViewDelegate(viewTypeOrdinal: Int, context: Context): ViewDelegate {
        // first throws if no entry has this ordinal. Keys come from item.viewType.ordinal in the
        // adapter, so they match as long as both sides use the same enum.
        val viewType = InsightDetailsItems.ViewType.values().first { it.ordinal == viewTypeOrdinal }

        val view = when (viewType) {
            // An OVERDUE metric gets the alert-style header and every other metric gets the
            // secondary-title header. Both headers have their elevation removed.
            InsightDetailsItems.ViewType.HEADER -> {
                if (metricType == InsightMetrics.MetricType.OVERDUE) {
                    AlertTitleInsightCard(context)
                        .heightWrapContent()
                        .removeElevation()
                } else {
                    SecondaryTitleInsightCard(context)
                        .heightWrapContent()
                        .removeElevation()
                }
            }
            InsightDetailsItems.ViewType.ITEM_LIST -> {
                InsightDetailsCell(context)
                    .heightWrapContent()
            }
            InsightDetailsItems.ViewType.FOOTER -> {
                InsightDetailFooterCell(context)
                    .heightWrapContent()
            }
            // ERROR and EMPTY_LIST build the same InsightEmptyState component. The binder tells
            // them apart by the item's subtype.
            InsightDetailsItems.ViewType.ERROR -> {
                InsightEmptyState(context)
                    .heightWrapContent()
            }
            InsightDetailsItems.ViewType.CHART -> {
                InsightTab(context)
                    .heightWrapContent()
            }
            InsightDetailsItems.ViewType.TAX_YEAR_LIST -> {
                PushSubLineValueCell(context)
                    .heightWrapContent()
            }
            InsightDetailsItems.ViewType.EMPTY_LIST -> {
                InsightEmptyState(context).heightWrapContent()
            }
        }

        // Every row is wrapped as a ComponentView, which is the only delegate kind that
        // onComponentView and the event selectors act on.
        return ViewDelegate.ComponentView(view)
    }

    /**
     * Sets the card's elevation to zero and returns the same card, so it can be chained after
     * heightWrapContent.
     */
    private fun MaterialCardView.removeElevation(): MaterialCardView = this.apply {
        cardElevation = 0.0f
    }

    /**
     * Passes the full list to the adapter. Each item's viewType then drives view creation and the
     * matching binding branch above.
     */
    internal fun updateData(data: List<InsightDetailsItems>) {
        adapter.updateData(data)
    }

}
