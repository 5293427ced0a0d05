/*
 * Records a Presented action on the presenter's dialog tracking; used as a doOnSubscribe callback,
 * so it fires on each subscription.
 */
package com.evmemex.document.email

import com.evmemex.tracking.TrackingAction

import io.reactivex.disposables.Disposable

class ShowValidationErrorTracker(private val presenter: InAppEmail.Presenter) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        presenter.dialogTracking.trackAction(TrackingAction.Presented())
    }
}
