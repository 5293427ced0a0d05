/*
 * Used as a subscribe callback. When the reminders-needs-email dialog stream is subscribed, it
 * registers that dialog as the trackable object and tracks it as presented.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

import io.reactivex.disposables.Disposable

internal class ShowRemindersNeedsEmailDialog(private val presenter: EditClient.Presenter) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        presenter.apply {
            // This runs on each subscription, so subscribing again registers and tracks the dialog
            // again.
            dialogTrackingPresenter.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.REMINDERS_NEEDS_EMAIL))
            dialogTrackingPresenter.trackAction(TrackingAction.Presented())
        }
    }

}
