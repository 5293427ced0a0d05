/*
 * Reduces an insights flag to a plain boolean through the flag's own isTrue check.
 */
package com.evmemex.home

import com.evmemex.home.insights.feature.data.InsightsRepository

object InsightsFlagToBoolean : (InsightsRepository.InsightsFlag) -> Boolean {
    override fun invoke(insightsFlag: InsightsRepository.InsightsFlag): Boolean = insightsFlag.isTrue()
}
