/*
 * Sets the cta_shown tracking flag to whatever the mapper's isGetItNowEnabled check returns for
 * the stored event's available amount and payout fee.
 */
package com.evmemex.home

import com.evmemex.home.instantpayout.InstantPayoutMapper
import com.evmemex.home.ui.HomeEvent

internal class CtaShownTracker(
    private val instantPayoutMapper: InstantPayoutMapper,
    private val event: HomeEvent
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(contextData: MutableMap<String, Any>) {
        // The cast requires the event to be a HomeEvent.TodayEvent, and a null instantPayout or
        // data passes null for both arguments.
        contextData["cta_shown"] =
            instantPayoutMapper.isGetItNowEnabled(
                (event as HomeEvent.TodayEvent).instantPayout?.data?.availableAmount,
                event.instantPayout?.data?.payoutFee
            )
    }
}
