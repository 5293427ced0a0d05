/*
 * Combines eight upstream values into one TodayEvent for the home screen. The type parameters are
 * unchecked, and each input is cast to a fixed type by its position. The sources must therefore be
 * combined in exactly this order, or the casts throw ClassCastException at runtime.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.home.instantpayout.InstantPayoutHomeEventData
import com.evmemex.home.paymentsrevenue.PaymentRevenueRepository
import com.evmemex.home.ui.HomeEvent
import com.evmemex.today.Today
import io.reactivex.functions.Function8

class TodayEventCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R : Any> : Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6,
        t7: T7,
        t8: T8
    ): R = with(t1 as Triple<Boolean, Boolean, Boolean>) {
        val (insightsEnabled, limitedAccessUser, isInsightsEditAuthorized) = this
        val todayViewState = t2 as List<Today.ViewState>
        val (headersInfo, todayViewStateList) = t3 as Pair<Today.ViewState.HeadersInfo, List<Today.ViewState>>
        val (summaryData, summaryContent) = t4 as Pair<List<SummaryDataProvider.SummaryPeriod>, List<TodaySummary.ViewState.Text>>
        val todayFeatures = t5 as FeatureSet.TODAY
        val showPaymentRevenue = t7 as Boolean
        val hubEvent = HomeEvent.InsightsHubEvent(
            isInsightsEditAuthorized,
            todayViewState,
            limitedAccessUser,
            insightsEnabled
        )
        // t6 is cast only when t7 is true, so while payment revenue is hidden t6 may be of any
        // type and the event field stays null.
        val paymentRevenueEvent = if (showPaymentRevenue) {
            HomeEvent.PaymentRevenueEvent(t6 as PaymentRevenueRepository.PaymentRevenueSettings)
        } else {
            null
        }
        // A safe cast is used here: any t8 that is not InstantPayoutHomeEventData yields a null
        // instant payout event instead of an exception.
        val instantPayoutEvent = (t8 as? InstantPayoutHomeEventData)?.let { HomeEvent.InstantPayoutEvent(it) }
        // Both write-access checks read the same TODAY feature set, once for TODAY and once for
        // TODAY_FEEDBACK.
        HomeEvent.TodayEvent(
            headersInfo,
            todayViewStateList,
            hubEvent,
            todayFeatures.hasWriteAccess(Feature.Name.TODAY),
            summaryData,
            summaryContent,
            todayFeatures.hasWriteAccess(Feature.Name.TODAY_FEEDBACK),
            paymentRevenueEvent,
            instantPayoutEvent,
            false
        ) as R
    }
}
