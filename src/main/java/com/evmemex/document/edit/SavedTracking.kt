/*
 * Records a saved event whose flag is the inverse of the incoming boolean.
 */
package com.evmemex.document.edit

import com.evmemex.tracking.TrackingAction

object SavedTracking : (Boolean) -> TrackingAction {
    override fun invoke(value: Boolean): TrackingAction =
        TrackingAction.Saved(!value)
}
