/*
 * Shows a confirmation dialog whose texts come from the given UnlinkReason, tracks which button
 * was tapped on the money details screen, and turns a confirm into a Unit event on
 * unlinkConfirmed. Each call to showUnlinkConfirmationDialog opens its own dialog and
 * subscription, and cancels are dropped, so subscribers only see confirmations.
 */
package com.evmemex.payments.i2gmoney.details

import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.UnlinkReason
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimpleI2gMoneyDetailsConfirmationDialogViewModel(
        private val activity: Activity
) : I2gMoneyDetailsConfirmationDialogViewModel {

    /**
     * One tracker with a fixed screen name serves every dialog this instance shows.
     */
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> =
            SimpleTrackingPresenter(ScreenName.GETGO_MONEY_DETAILS)

    private val unlinkConfirmedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * hide() exposes the subject only as an Observable, so callers cannot emit into it; a
     * PublishSubject keeps no replay, so a confirm is missed by anyone subscribing after it.
     */
    override val unlinkConfirmed: Observable<Unit> = unlinkConfirmedSubject.hide()

    override fun showUnlinkConfirmationDialog(
            unlinkReason: UnlinkReason,
            isRtpEligible: Boolean?
    ) {
        activity
                .showConfirmationDialog(
                        title = StringInfo(unlinkReason.titleId),
                        message = StringInfo(unlinkReason.messageId),
                        positiveButton = StringInfo(unlinkReason.positiveButtonId),
                        negativeButton = StringInfo(unlinkReason.negativeButtonId)
                )
                .trackDialogActions(
                        dialogTracker,
                        TrackingObject.Dialog(
                                identifier = if (unlinkReason == UnlinkReason.InstantPayoutEnablement) {
                                    // Only the InstantPayoutEnablement reason is tracked as the
                                    // RTP-ineligible-bank dialog; every other reason is tracked as
                                    // the unlink dialog.
                                    InputIdentifier.Dialog.Identifier.RTP_INELIGIBLE_BANK
                                } else {
                                    InputIdentifier.Dialog.Identifier.GETGO_MONEY_UNLINK
                                }
                        )
                ) { isConfirmed ->
                    if (isConfirmed) {
                        TrackingAction.ButtonTappedWithExtra(
                                InputIdentifier.Button.GETGO_MONEY_UNLINK_DIALOG_CONFIRM
                        ) {
                            // The extra is added only when eligibility is known; a null leaves the
                            // key out of the confirm event.
                            isRtpEligible?.let { this["is_rtp_eligible"] = it }
                        }
                    } else {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_UNLINK_DIALOG_CANCEL)
                    }
                }
                .filter { it }
                .subscribe {
                    // Only confirmed results reach here, because filter { it } drops false
                    // (cancel) results.
                    unlinkConfirmedSubject.onNext(Unit)
                }
    }

}
