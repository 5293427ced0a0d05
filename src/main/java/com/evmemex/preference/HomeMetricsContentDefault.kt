/*
 * Function object that builds a new HomeMetrics with constructor defaults per call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.HomeMetrics

internal object HomeMetricsContentDefault :
    () -> HomeMetrics {
    override fun invoke(): HomeMetrics = HomeMetrics()
}
