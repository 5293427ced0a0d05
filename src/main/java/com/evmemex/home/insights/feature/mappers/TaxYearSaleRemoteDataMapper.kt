/*
 * Turns a tax-year insights summary response into the data for the details screen: a header row
 * plus chart and list rows for each tax-year tab. getRemoteData builds the header from the summary
 * entity, then picks one or two expanded entries and runs each through getTaxYearItems. Each tab's
 * list always starts with one chart row, followed by per-item list rows unless the data is empty.
 * The first tab's rows are also joined after the header to form the list shown at first.
 */
package com.evmemex.home.insights.feature.mappers

import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.home.insights.feature.data.ExpandedInsightsResponse
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType
import com.evmemex.home.insights.ui.data.InsightDetailsContract
import com.evmemex.home.insights.ui.data.InsightDetailsItems
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.insights.ExpandedSummaryResponse

object TaxYearSaleRemoteDataMapper {

    fun getRemoteData(insightsResponse: ExpandedInsightsResponse.Summary): InsightDetailsContract.DetailsCommand.Remote.Data {
        // The summary response destructures into the summary entity and its list of expanded
        // entries.
        val (entitySummary, entityExpanded) = insightsResponse

        val headerItem = InsightDetailsItems.Header(
            title = entitySummary.title,
            totalAmount = entitySummary.totalAmount.displayTextAsMoney(entitySummary.currency),
            metric = MetricType.TAX_YEAR,
            taxYearHeader = InsightDetailsItems.Header.TaxYearHeader(
                subTitle = entitySummary.subTitle?.let { StringInfo(R.string.insights_hub_tax_year_header_subtitle, it, entitySummary.quantity) }
            )
        )

        val secondaryData: Map<InsightDetailsContract.DetailsCommand.TaxYearTab, List<InsightDetailsItems.TaxYearItems>>

        when {
            // With more than one expanded entry, the last monthly and the last quarterly entries
            // fill the two tabs, and requireNotNull throws if either is missing. With one entry,
            // only the first tab is filled, and first() throws on an empty list.
            entityExpanded.size > 1 -> {
                val monthlyData =
                    entityExpanded.lastOrNull { MetricType.parseTaxYear(it.typeString) == MetricType.TaxYear.TAX_YEAR_MONTHLY }
                val quarterlyData =
                    entityExpanded.lastOrNull { MetricType.parseTaxYear(it.typeString) == MetricType.TaxYear.TAX_YEAR_QUARTERLY }

                secondaryData = mapOf(
                    InsightDetailsContract.DetailsCommand.TaxYearTab.FIRST to requireNotNull(monthlyData).getTaxYearItems(),
                    InsightDetailsContract.DetailsCommand.TaxYearTab.SECOND to requireNotNull(quarterlyData).getTaxYearItems()
                )
            }
            else -> {
                secondaryData = mapOf(
                    InsightDetailsContract.DetailsCommand.TaxYearTab.FIRST to entityExpanded.first()
                        .getTaxYearItems()
                )
            }
        }

        // getValue cannot fail here because both branches put the FIRST tab into the map.
        return InsightDetailsContract.DetailsCommand.Remote.Data(
            insightsDetailsItemsList = listOf(headerItem) + secondaryData.getValue(InsightDetailsContract.DetailsCommand.TaxYearTab.FIRST),
            mapOfTaxYearItem = secondaryData
        )
    }

    private fun ExpandedSummaryResponse.ExpandedSummary.getTaxYearItems(): List<InsightDetailsItems.TaxYearItems> {
        // The data counts as empty only when the entry total is zero and the item totals plus
        // quantities also sum to zero. For example, items (0, 0) and (0, 2) sum to 2, so they are
        // not empty.
        val isEmptyGraph = totalAmount == 0L && expandedItems.sumOf { it.totalAmount + it.quantity } == 0L

        val metrics = requireNotNull(this.graph)
        // An unparsed typeString throws here, so the when below only has to handle the two
        // tax-year values.
        val isMonthly = requireNotNull(MetricType.parseTaxYear(typeString))
        // Chart highlights are ordered by rank, highest first, as label-to-amount pairs. A null
        // contextLabel on any item throws.
        val highlight = expandedItems
            .sortedByDescending { it.rank }
            .map { requireNotNull(it.contextLabel) to it.totalAmount.toDouble() }

        // The empty-graph state also needs the graph's quantity to be zero, on top of the empty
        // data check.
        val showEmptyGraph = metrics.quantity == 0L && isEmptyGraph

        // A zero average is only shown when there are sales with a zero total
        val metricString = when (isMonthly) {
            MetricType.TaxYear.TAX_YEAR_MONTHLY -> StringInfo(
                R.string.insights_hub_tax_year_average_text_monthly,
                metrics.quantity.displayTextAsMoney(currency)
            )
            MetricType.TaxYear.TAX_YEAR_QUARTERLY -> StringInfo(
                R.string.insights_hub_tax_year_average_text_quarterly,
                metrics.quantity.displayTextAsMoney(currency)
            )
        }
            .let { info: CharSequence ->
                if (metrics.quantity != 0L || (totalAmount == 0L && expandedItems.any { it.quantity > 0L })) info else ""
            }

        // The baseline colour index counts back from the last item. With 12 items and highlighted
        // = 3, it is 11 - 3 = 8.
        val chartTab = InsightDetailsItems.TaxYearItems.ChartTab(
            labelMonthly = StringInfo(R.string.insights_hub_tax_year_monthly_tab),
            labelQuarterly = StringInfo(R.string.insights_hub_tax_year_quarterly_tab),
            average = if (showEmptyGraph) StringInfo(R.string.insights_hub_tax_year_empty_graph) else metricString,
            baseLine = metrics.baseline,
            baseLineColorIndex = expandedItems.lastIndex - metrics.highlighted,
            highlighted = highlight,
            moneyFormat = currency,
            emptyStateCtaTitle = if (showEmptyGraph) StringInfo(R.string.insights_hub_empty_tax_year_cta) else null
        )

        val listTab = if (isEmptyGraph) {
            listOf()
        } else {
            // List rows start at the highlighted index. With 12 items and highlighted = 9, only
            // the last 3 items are listed. An index above the size throws.
            expandedItems
                .subList(metrics.highlighted.toInt(), expandedItems.size)
                .map { item ->
                    InsightDetailsItems.TaxYearItems.TaxYearList(
                        item.title,
                        StringInfo(R.string.insights_hub_tax_year_subtitle, item.quantity),
                        item.totalAmount.displayTextAsMoney(currency),
                        item.deepLink
                    )
                }
        }

        // The chart row always comes first, so the list part of a tab is never reached without it.
        return listOf(chartTab) + listTab
    }
}
