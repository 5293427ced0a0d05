/*
 * Wraps one entity in a single-item stream and records a Presented event if it is dirty. It then
 * passes the entity to confirmExitIfDirty with the save/discard message and button labels, and
 * tracks the answer as SAVE or DISCARD on the confirm-exit tracker.
 */
package com.evmemex.document.item

import com.evmemex.StringInfo
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.confirmExitIfDirty
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Asks for save or discard when the entity is dirty and tracks the chosen button.
 */
class ExitStream(
    val viewModel: DocumentItemView,
    val presenter: DocumentItemPresenter
) : (DirtyEntity) -> ObservableSource<out Boolean> {
    /**
     * The Presented event fires in doOnNext, before the dialog step receives the entity.
     */
    override fun invoke(entity: DirtyEntity): ObservableSource<out Boolean> =
        Observable.just(entity)
            .doOnNext(ConfirmExitOnDirty(presenter))
            .confirmExitIfDirty(
                viewModel,
                StringInfo(R.string.confirm_save_discard_message),
                StringInfo(R.string.confirm_save_discard_positive),
                StringInfo(R.string.confirm_save_discard_negative)
            )
            .trackDialogActions(presenter.confirmExitTracker, trackingElementAction = SaveDiscardAction)
}
