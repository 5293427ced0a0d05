/*
 * Reports analytics for the manual-transfer screen through one tracking presenter tied to that
 * screen name. The presenter is created lazily and given its trackable in init, so it is set up
 * before any tracking method runs. Each public method sends one presented or button-tap action.
 * The next-button event also derives an error type from the amount and the account summary, then
 * attaches whether the transfer is allowed, the error type when it is not, and the amount.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.payments.i2gmoney.banking.data.BankingPartnerBankAccountSummary
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class ManualTransferTracker {
    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(ScreenName.GETGO_MONEY_MANUAL_TRANSFER)
    }

    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
    }

    fun screenPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun dismissButtonTapped() {
        tracker.trackAction(
            TrackingAction.ButtonTapped(
                Button.MANUAL_TRANSFER_DISMISS_BUTTON
            )
        )
    }

    fun nextButtonPressed(
        amount: Long,
        partnerBankAccountSummary: BankingPartnerBankAccountSummary?
    ) {
        val errorTypeTracking = getErrorTypeTracking(amount, partnerBankAccountSummary)
        // Allowed exactly when the derived type is NO_ERROR, which includes a missing account
        // summary.
        val manualTransferAllowed = errorTypeTracking == ManualTransferAmountErrorType.NO_ERROR

        tracker.trackAction(
            TrackingAction.ButtonTapped(
                Button.MANUAL_TRANSFER_NEXT_BUTTON
            )
        ) {
            put(ExtraData.MANUAL_TRANSFER_ALLOWED.trackingValue, manualTransferAllowed)
            if (!manualTransferAllowed) {
                put(
                    ExtraData.MANUAL_TRANSFER_ERROR_TYPE.trackingValue,
                    errorTypeTracking.trackingValue
                )
            } // else skip error type field value
            // Sent on every next tap, whether or not the transfer is allowed.
            put(ExtraData.MANUAL_TRANSFER_AMOUNT.trackingValue, amount)
        }
    }

    private fun getErrorTypeTracking(
        amount: Long,
        partnerBankAccountSummary: BankingPartnerBankAccountSummary?
    ): ManualTransferAmountErrorType {
        val availableBalance = partnerBankAccountSummary?.availableBalance ?: 0L

        // Checks run in order and the first match wins. For example, amount 500 with balance 1000,
        // monthly total 2000 and daily total 300 gives EXCEEDS_DAILY_LIMIT, and the remaining
        // limits are never checked. A null limit counts as 0, so any positive amount exceeds it.
        return when {
            partnerBankAccountSummary == null ->
                ManualTransferAmountErrorType.NO_ERROR
            // Only an exact zero is caught here. A negative amount falls through to the later
            // comparisons.
            amount == 0L ->
                ManualTransferAmountErrorType.MORE_THEN_ZERO
            amount > availableBalance ->
                ManualTransferAmountErrorType.BALANCE_EXCEED
            amount > (partnerBankAccountSummary.outbound.total.monthly ?: 0L) ->
                ManualTransferAmountErrorType.EXCEEDS_MONTHLY_LIMIT
            amount > (partnerBankAccountSummary.outbound.total.daily ?: 0L) ->
                ManualTransferAmountErrorType.EXCEEDS_DAILY_LIMIT
            amount > (partnerBankAccountSummary.outbound.remaining.monthly ?: 0L) ->
                ManualTransferAmountErrorType.EXCEEDS_REMAINING_MONTHLY
            amount > (partnerBankAccountSummary.outbound.remaining.daily ?: 0L) ->
                ManualTransferAmountErrorType.EXCEEDS_REMAINING_DAILY
            else -> ManualTransferAmountErrorType.NO_ERROR
        }
    }

    fun trackBackFromConfirmScreen() {
        tracker.trackAction(
            TrackingAction.ButtonTapped(
                Button.MANUAL_TRANSFER_BACK_BUTTON
            )
        )
    }

    fun confirmTapped(amount: Long) {
        tracker.trackAction(
            TrackingAction.ButtonTapped(
                Button.MANUAL_TRANSFER_CONFIRM_BUTTON
            )
        ) {
            // Records the amount given at confirmation, under a key separate from the next-button
            // amount.
            put(ExtraData.MANUAL_TRANSFER_AMOUNT_CONFIRMED.trackingValue, amount)
        }
    }
}
