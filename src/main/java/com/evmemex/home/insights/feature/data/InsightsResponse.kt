/*
 * Result of an insights request: an error with its ErrorType, or metrics together with their
 * currency info.
 */
package com.evmemex.home.insights.feature.data

import com.evmemex.network.response.insights.HomeMetricsResponse2

sealed class InsightsResponse {
    data class Error(val type: ErrorType) : InsightsResponse()

    data class Data(
        val documentMetrics: List<InsightMetrics>,
        val currencyInfo: HomeMetricsResponse2.CurrencyInfo
    ) : InsightsResponse()
}
