/*
 * Reports screen views and taps of the money transaction limits screens to one tracking presenter,
 * which is bound to a single screen name and a GetgoMoney trackable. Button taps use shared
 * identifiers or literal keys. Dialogs are reported as Presented actions with a dialog key. The
 * limit increase tap adds whether banking and CCP are set up.
 */
package com.evmemex.payments.i2gmoney.limits

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class MoneyLimitsTracker {

    /**
     * The delegate is lazy, but init reads it during construction, so the presenter is created and
     * given its trackable before any track call.
     */
    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter(
            ScreenName.MONEY_TRANSACTION_LIMITS
        )
    }

    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
    }

    fun trackScreen(isBankingSetup: Boolean, isCcpSetup: Boolean) {
        tracker.trackScreen()
    }

    fun trackHelpClicked() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.HELP))
    }

    fun trackFaqClicked() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.FAQ))
    }

    fun trackRequestLimitIncreaseClicked(isBankingSetup: Boolean, isCcpSetup: Boolean) {
        // extraDataMapping adds two booleans to the event, e.g. is_banking_setup=true and
        // is_ccp_setup=false.
        tracker.trackAction(
            TrackingAction.ButtonTapped("request_limit_increase"),
            extraDataMapping = {
                put("is_banking_setup", isBankingSetup)
                put("is_ccp_setup", isCcpSetup)
            }
        )
    }

    fun trackProhibitedDialogShown() {
        // Only the dialog value tells this event apart from trackRequestBlockedDialogShown:
        // prohibited_account versus request_blocked.
        tracker.trackAction(TrackingAction.Presented { it["dialog"] = "prohibited_account" })
    }

    fun trackProhibitedDialogContactSupportClicked() {
        tracker.trackAction(TrackingAction.ButtonTapped("contact_support"))
    }

    fun trackProhibitedDialogDismissed() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }

    fun trackRequestBlockedDialogShown() {
        tracker.trackAction(TrackingAction.Presented { it["dialog"] = "request_blocked" })
    }
}
