/*
 * Turns one expanded insight summary into the ordered item list for the details screen: a header,
 * then either one row per expanded item or an empty-state block, then an optional footer. Every
 * amount is formatted with the summary's own currency. ErrorRemoteDataMapper returns the same Data
 * command type for failures.
 */
package com.evmemex.home.insights.feature.mappers

import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand
import com.evmemex.home.insights.ui.data.InsightDetailsItems
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.insights.ExpandedSummaryResponse

object ClientListRemoteDataMapper {
    fun getRemoteData(
        expandedSummary: ExpandedSummaryResponse.ExpandedSummary
    ): DetailsCommand.Remote.Data {
        // requireNotNull throws IllegalArgumentException when the type string does not parse, so
        // an unknown metric type fails the whole mapping instead of producing a list.
        val metricType = requireNotNull(MetricType.parse(expandedSummary.typeString))
        val currency = expandedSummary.currency

        val detailsItems = mutableListOf<InsightDetailsItems>()

        //The title header
        val headerItem = InsightDetailsItems.Header(
            title = StringInfo(
                R.string.insights_hub_list_title,
                expandedSummary.title,
                expandedSummary.quantity
            ),
            totalAmount = displayTextAsMoney(expandedSummary.totalAmount, currency),
            metric = metricType
        )
        detailsItems.add(headerItem)

        //The list of clients or empty state
        val isEmptyState = (
                expandedSummary.quantity == 0L
                        && expandedSummary.totalAmount == 0L
                        && expandedSummary.expandedItems.isEmpty()
                )

        // The empty state applies only when quantity and total are both zero and there are no
        // expanded items. A summary with quantity 0 but one item still gets a row, and one with
        // quantity 3 but no items gets no rows at all.
        val emptyStateList = if (isEmptyState) {
            getEmptyStateList(metricType)
        }
        else {
            val list = mutableListOf<InsightDetailsItems>()
            val expandedItems = expandedSummary.expandedItems
            // Rows keep the server's order, one per expanded item, each with its own deep link.
            expandedItems.forEach { item ->
                val itemList = InsightDetailsItems.ItemList(
                    titleText = StringInfo(
                        R.string.insights_hub_list_title,
                        item.title,
                        item.quantity
                    ),
                    valueText = displayTextAsMoney(item.totalAmount, currency),
                    deepLink = item.deepLink
                )
                list.add(itemList)
            }
            list
        }

        detailsItems.addAll(emptyStateList)

        //Footer with Call To Action
        val allOtherSummary = expandedSummary.allOtherSummary
        val cta = expandedSummary.cta

        // The footer needs both the all-other summary and the call to action; if either is null,
        // no footer is added.
        val footerList = if (allOtherSummary != null && cta != null) {
            InsightDetailsItems.Footer(
                allOtherSummary = StringInfo(
                    R.string.insights_hub_details_footer,
                    allOtherSummary.title,
                    displayTextAsMoney(allOtherSummary.totalAmount, currency)
                ),
                ctaText = cta.title,
                ctaDeepLink = cta.deepLink
            )
        } else null

        // listOfNotNull turns a missing footer into an empty list, so the result then ends with
        // the rows or the empty state.
        detailsItems.addAll(listOfNotNull(footerList))

        return DetailsCommand.Remote.Data(detailsItems)
    }

    /**
     * Returns at most one item. The when must cover every MetricType, so adding a type means
     * deciding here whether it gets an empty state.
     */
    private fun getEmptyStateList(
        metricType: MetricType
    ): List<InsightDetailsItems.EmptyState> {
        return listOfNotNull(
            when (metricType) {
                MetricType.OVERDUE -> InsightDetailsItems.EmptyState(
                    imageRes = com.evmemex.jobs.R.drawable.ic_pictogram_success,
                    title = StringInfo(R.string.insights_hub_empty_overdue_title),
                    ctaText = StringInfo(R.string.insights_hub_empty_overdue_cta),
                    metricType = metricType
                )
                MetricType.PENDING_ESTIMATES -> InsightDetailsItems.EmptyState(
                    imageRes = com.evmemex.jobs.R.drawable.ic_pictogram_success,
                    title = StringInfo(R.string.insights_hub_empty_pending_estimates_title),
                    ctaText = StringInfo(R.string.insights_hub_empty_pending_estimates_cta),
                    metricType = metricType
                )
                // These metrics show nothing when empty, so an empty UNPAID summary renders only
                // the header, plus the footer if present.
                MetricType.UNPAID,
                MetricType.UNSENT,
                MetricType.TAX_YEAR -> null
            }
        )
    }
}
