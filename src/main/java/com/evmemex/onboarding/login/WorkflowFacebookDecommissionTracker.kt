/*
 * When a decommission command arrives, records a Facebook login button tap through the presenter's
 * onboarding tracking; the command's contents are never read.
 */
package com.evmemex.onboarding.login

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

class WorkflowFacebookDecommissionTracker(private val presenter: LoginPagePresenter) : (Command.ShowFacebookDecommission) -> Unit {
    override operator fun invoke(command: Command.ShowFacebookDecommission) {
        presenter.onboardingTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.LOGIN_FACEBOOK))
    }
}
