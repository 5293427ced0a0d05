/*
 * Combines a boolean with an insights flag into a triple ordered as (that boolean,
 * insightsEnabled, limitedAccessUser).
 */
package com.evmemex.home

import com.evmemex.home.insights.feature.data.InsightsRepository
import io.reactivex.functions.BiFunction

object InsightsFlagCombiner : BiFunction<Boolean, InsightsRepository.InsightsFlag, Triple<Boolean, Boolean, Boolean>> {
    override fun apply(
        flag: Boolean,
        t: InsightsRepository.InsightsFlag
    ): Triple<Boolean, Boolean, Boolean> =
        Triple(flag, t.insightsEnabled, t.limitedAccessUser)
}
