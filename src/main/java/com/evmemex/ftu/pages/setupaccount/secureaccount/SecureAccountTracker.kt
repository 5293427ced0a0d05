/*
 * Records analytics for the onboarding secure-account screen and its enforce-MFA tooltip dialog.
 * It uses two presenters, and both default to the same screen name. The init block gives each
 * presenter its trackable before any track method can run. Screen view, presentation, Next and
 * toggle events go to the screen presenter, while dialog presentation, add-number and dismiss taps
 * go to the dialog presenter.
 */
package com.evmemex.ftu.pages.setupaccount.secureaccount

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class SecureAccountTracker(
    tracker: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(
        ScreenName.FTU_ONBOARDING_SECURE_ACCOUNT
    ),
    dialogTracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(
        ScreenName.FTU_ONBOARDING_SECURE_ACCOUNT
    )
) {
    /**
     * The constructor takes in-projected presenters, so a presenter of a supertype can be passed;
     * the unchecked cast gives the invariant type that provideTrackable and trackAction are called
     * on.
     */
    private val tracker: TrackingPresenter<TrackingObject.Onboarding> =
        tracker as TrackingPresenter<TrackingObject.Onboarding>
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> =
        dialogTracker as TrackingPresenter<TrackingObject.Dialog>

    init {
        this.tracker.provideTrackable(TrackingObject.Onboarding())
        this.dialogTracker.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ENFORCE_MFA_SECURE_ACCOUNT_TOOLTIP))
    }

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackNextClicked() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT))
    }

    /**
     * Because the defaulted toggleIdentifier comes first, a caller relying on MFA_ENABLED must
     * pass isChecked by name, as in trackToggleTapped(isChecked = true).
     */
    fun trackToggleTapped(
        toggleIdentifier: InputIdentifier.Toggle = InputIdentifier.Toggle.MFA_ENABLED,
        isChecked: Boolean
    ) {
        tracker.trackAction(TrackingAction.ToggleTapped(toggleIdentifier, isChecked))
    }

    fun trackDialogPresented() {
        dialogTracker.trackAction(TrackingAction.Presented())
    }

    fun trackDialogAddNumber() {
        dialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MFA_SECURE_ACCOUNT_ADD_NUMBER))
    }

    fun trackDialogDismiss() {
        dialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }
}
