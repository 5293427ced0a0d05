/*
 * Handles the answer to the reminders-needs-email dialog. False turns reminders off on the current
 * document and emits true, while true focuses the email field and emits false. Both branches track
 * which button was tapped.
 */
package com.evmemex.client

import com.evmemex.rx.onCompleteEmit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ReminderEmailChoice(private val presenter: EditClient.Presenter, private val viewModel: EditClient.ViewModel) : (Boolean) -> ObservableSource<out Boolean> {

    override fun invoke(chosenEmail: Boolean): ObservableSource<out Boolean> = if (!chosenEmail) {
        presenter.dialogTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.TURN_OFF_REMINDERS))
        // requireNotNull throws when the presenter has no document id. The true value comes
        // through onCompleteEmit on the async mutation.
        presenter.documentDao.mutate(requireNotNull(presenter.optionalDocumentId), DisableReminders).async().onCompleteEmit(true)
    } else {
        presenter.dialogTrackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ENTER_EMAIL_ADDRESS))
        viewModel.requestFocusOnEmail()
        // False means the save should not go ahead yet, because the user still has to enter an
        // email.
        Observable.just(false)
    }
}
