/*
 * Result of an expanded insights request: an error with its ErrorType, or a summary paired with a
 * list of summaries.
 */
package com.evmemex.home.insights.feature.data

import com.evmemex.network.response.insights.ExpandedSummaryResponse

sealed class ExpandedInsightsResponse {
    data class ExpandedError(
        val type: ErrorType
    ) : ExpandedInsightsResponse()

    data class Summary(
        val expandedSummary: ExpandedSummaryResponse.ExpandedSummary,
        val expandedSummaries: List<ExpandedSummaryResponse.ExpandedSummary>
    ) : ExpandedInsightsResponse()
}
