/*
 * Shows a confirmation dialog asking whether to discard the onboarding, logs which button was
 * tapped through a tracking presenter for the GetGo Money application screen, and turns a
 * confirming answer into a Unit event. Callers subscribe to dismissConfirmed first, then call
 * showDismissConfirmationDialog, and each confirmed dialog emits once.
 */
package com.evmemex.payments.i2gmoney.ccp.onboarding

import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

class SimpleI2GCcpOnboardingDismissDialogViewModel(private val activity: Activity) {

    /**
     * Built lazily, so the tracker is first created when the dialog is first shown.
     */
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> by lazy {
        SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.GETGO_MONEY_APPLICATION)
    }
    /**
     * A PublishSubject replays nothing, so only observers already subscribed when the user
     * confirms receive the event.
     */
    private val dismissConfirmedSubject = PublishSubject.create<Unit>()

    fun showDismissConfirmationDialog() {
        activity
            .showConfirmationDialog(
                title = StringInfo(R.string.ccp_onboarding_dismiss_dialog_title),
                message = StringInfo(R.string.ccp_onboarding_dismiss_dialog_description),
                positiveButton = StringInfo(R.string.ccp_onboarding_dismiss_dialog_discard),
                negativeButton = StringInfo(R.string.ccp_onboarding_dismiss_dialog_cancel))
            .trackDialogActions(
                trackingPresenter = dialogTracker,
                optionalTrackable = TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.GETGO_MONEY_CARD_PAYMENT_APPLICATION),
                trackingElementAction = {
                    if (it) TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_ONBOARDING_DIALOG_DISCARD) else TrackingAction.ButtonTapped(
                        InputIdentifier.Button.GETGO_MONEY_ONBOARDING_DIALOG_CANCEL
                    )
                })
            .subscribe {
                // Only a true answer, which the tracking above logs as the discard tap, is
                // forwarded; a false (cancel) answer emits nothing.
                if (it) {
                    dismissConfirmedSubject.onNext(Unit)
                }
            }
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers can observe but cannot push
     * events.
     */
    val dismissConfirmed: Observable<Unit> = dismissConfirmedSubject.hide()
}
