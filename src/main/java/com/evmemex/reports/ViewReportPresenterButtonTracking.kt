/*
 * Maps a dialog outcome to a button-tapped tracking action: true yields the OK button identifier
 * and false yields CANCEL.
 */
package com.evmemex.reports

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object ViewReportPresenterButtonTracking :
    (Boolean) -> TrackingElementAction {
    override fun invoke(confirmed: Boolean): TrackingElementAction =
        TrackingAction.ButtonTapped(if (confirmed) InputIdentifier.Button.OK else InputIdentifier.Button.CANCEL)
}
