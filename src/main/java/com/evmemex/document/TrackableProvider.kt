/*
 * Adapts the presenter's provideTrackable to a plain function that takes an auto-list tracking
 * object.
 */
package com.evmemex.document

import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject

internal class TrackableProvider(val presenter: SimpleTrackingPresenter) : (TrackingObject.AutoList) -> Unit {

    override fun invoke(p1: TrackingObject.AutoList) {
        presenter.provideTrackable(p1)
    }
}
