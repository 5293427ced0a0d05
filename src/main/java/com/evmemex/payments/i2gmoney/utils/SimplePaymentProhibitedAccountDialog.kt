/*
 * Implements PaymentProhibitedAccountDialog by showing the confirmation dialog and tracking which
 * button was tapped. Only the positive answer is passed on to contactSupportConfirmed.
 */
package com.evmemex.payments.i2gmoney.utils

import android.app.Activity

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.Unit

class SimplePaymentProhibitedAccountDialog(
    private val activity: Activity
) : PaymentProhibitedAccountDialog {

    /**
     * A PublishSubject emits only to current subscribers, so listeners must subscribe before the
     * user confirms; hide() keeps callers from pushing values.
     */
    private val confirmationSubject = PublishSubject.create<Unit>()
    override val contactSupportConfirmed: Observable<Unit> = confirmationSubject.hide()

    override fun showProhibitedAccountDialog(dialogTracker: TrackingPresenter<TrackingObject.Dialog>) {
        showProhibitedAccountDialogImpl(activity)
            .trackDialogActions(
                dialogTracker,
                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.I2G_MONEY_PROHIBITED_PROFILE),
                trackingElementAction = { confirmed ->
                    if (confirmed) {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.CONTACT_SUPPORT)
                    } else {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)
                    }
                }
            )
            .filter { it }
            .subscribe { confirmationSubject.onNext(Unit) }
    }
}
