/*
 * Records a Presented action on the presenter's confirm-exit tracker, but only when the given
 * entity reports itself dirty.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.tracking.TrackingAction

class ConfirmExitOnDirty(val presenter: DocumentItemPresenter) : (DirtyEntity) -> Unit {
    override fun invoke(dirty: DirtyEntity) {
        if (dirty.isDirty())
            presenter.confirmExitTracker.trackAction(TrackingAction.Presented())
    }
}
