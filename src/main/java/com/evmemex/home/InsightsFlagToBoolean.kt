package com.evmemex.home

import com.evmemex.home.insights.feature.data.InsightsRepository

object InsightsFlagToBoolean : (InsightsRepository.InsightsFlag) -> Boolean {
    /**
     * Reduces the flag to whatever its isTrue check reports.
     */
    override fun invoke(it: InsightsRepository.InsightsFlag): Boolean = it.isTrue()
}
