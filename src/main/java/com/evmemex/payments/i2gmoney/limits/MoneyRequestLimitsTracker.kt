/*
 * Sends analytics for the payout increase request screen through one presenter tied to that screen
 * name: a screen view, dismiss and cancel taps, and submit taps that carry the amounts.
 */
package com.evmemex.payments.i2gmoney.limits

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class MoneyRequestLimitsTracker {

    /**
     * Although lazy, the init block reads it, so the presenter is built as soon as the tracker is
     * constructed.
     */
    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter(
            ScreenName.PAYOUT_INCREASE_REQUEST
        )
    }

    /**
     * Each tracker instance gives its presenter a new GetgoMoney trackable before any track method
     * can run.
     */
    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
    }

    fun trackScreen() {
        tracker.trackScreen()
    }

    fun trackDismissClicked() {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS),
        )
    }

    fun trackCancelRequestClicked() {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_CANCEL_REQUEST),
        )
    }

    /**
     * Logs the entered daily and monthly amounts beside the existing limits and the validation
     * result, under fixed snake_case keys.
     */
    fun trackSubmitRequestClicked(
        dailyAmountInput: Long,
        monthlyAmountInput: Long,
        existingDailyLimit: Long,
        existingMonthlyLimit: Long,
        isValidationSuccessful: Boolean,
    ) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_SUBMIT_REQUEST),
            data = {
                put("daily_amount", dailyAmountInput)
                put("monthly_amount", monthlyAmountInput)
                put("existing_daily_limit", existingDailyLimit)
                put("existing_monthly_limit", existingMonthlyLimit)
                put("is_validation_successful", isValidationSuccessful)
            }
        )
    }

    companion object
}
