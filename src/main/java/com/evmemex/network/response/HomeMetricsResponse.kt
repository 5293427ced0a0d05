/*
 * Gson wrapper for the home metrics object; reading homeMetrics before parsing sets it throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.HomeMetrics

class HomeMetricsResponse {

    @field:SerializedName("home_metrics")
    lateinit var homeMetrics: HomeMetrics
}
