/*
 * Maps an expanded-insights failure to a details list of exactly two items: the header passed in
 * by the caller, then an error block whose text and icon depend on the error type.
 */
package com.evmemex.home.insights.feature.mappers

import com.evmemex.StringInfo
import com.evmemex.home.insights.feature.data.ErrorType
import com.evmemex.home.insights.feature.data.ExpandedInsightsResponse
import com.evmemex.home.insights.ui.data.InsightDetailsContract.DetailsCommand
import com.evmemex.home.insights.ui.data.InsightDetailsItems
import com.evmemex.invoice2goplus.R

object ErrorRemoteDataMapper {
    fun getRemoteData(
        insightsResponse: ExpandedInsightsResponse.ExpandedError,
        initialHeader: InsightDetailsItems.Header
    ): DetailsCommand.Remote.Data {
        // NETWORK picks the offline title, body and pictogram; API picks the API-error texts with
        // the info icon. Because the when is an expression, a new ErrorType needs a branch here.
        val errorInfo = when (insightsResponse.type) {
            ErrorType.NETWORK -> InsightDetailsItems.Error(
                title = StringInfo(R.string.insights_hub_expanded_offline_error_title),
                display = StringInfo(R.string.insights_hub_expanded_offline_error_body),
                icon = com.evmemex.jobs.R.drawable.ic_pictogram_offline
            )

            ErrorType.API -> InsightDetailsItems.Error(
                title = StringInfo(R.string.insights_hub_expanded_api_error_title),
                display = StringInfo(R.string.insights_hub_expanded_api_error_body),
                icon = com.evmemex.jobs.R.drawable.ic_info32
            )
        }

        val items = listOf(initialHeader, errorInfo)

        return DetailsCommand.Remote.Data(items)
    }
}
