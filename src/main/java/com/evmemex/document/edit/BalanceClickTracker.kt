/*
 * Maps any AfterSave value to a NEXT button tap tracking action; the input is ignored, so every
 * save yields the same event.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

object BalanceClickTracker : Function1<AfterSave, TrackingAction> {
    override fun invoke(save: AfterSave) = TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT)
}
