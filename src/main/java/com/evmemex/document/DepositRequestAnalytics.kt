package com.evmemex.document

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

/**
 * Tracking actions of the deposit request page (EditDocumentPaymentRequest). Each read makes a new
 * action, because an action's screen name is set after it is made.
 */
internal object DepositRequestAnalytics {
    val NAVIGATE_FIELD_PERCENTAGE get() = TrackingAction.TabTapped(InputIdentifier.ExtraData.TAB_PERCENTAGE.trackingValue)
    val NAVIGATE_FIELD_FIXED_AMOUNT get() = TrackingAction.TabTapped(InputIdentifier.ExtraData.TAB_FIXED.trackingValue)
    val CANCEL_REQUEST get() = TrackingAction.ButtonTapped(InputIdentifier.Button.DEPOSIT_CANCEL)

    fun toggleChange(action: InputIdentifier.Action) =
        TrackingAction.ToggleTapped(InputIdentifier.Toggle.DEPOSIT_SETTINGS, action == InputIdentifier.Action.ENABLE)

    fun dialogData(confirmed: Boolean) = TrackingAction.ButtonTapped(
        if (confirmed) InputIdentifier.Button.DEPOSIT_DIALOG_YES else InputIdentifier.Button.DEPOSIT_DIALOG_NO
    )
}
