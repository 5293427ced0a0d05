/*
 * Handles the entry screen's three button taps, each first logging through KycUpdateEntryTracker
 * and then posting events on the navigation bus. Continue pops this screen and opens CCP
 * onboarding as an update request; close and go back only pop. Both dependencies have defaults and
 * can be replaced through the constructor.
 */
package com.evmemex.settings.kyc

import androidx.lifecycle.ViewModel
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

internal class KycUpdateEntryViewModel(
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instanceFromType(Bus::class) as Bus<Bus.Navigation.Event>,
    private val tracker: KycUpdateEntryTracker = KycUpdateEntryTracker(),
) : ViewModel() {

    fun onContinueClicked() {
        tracker.trackContinue()
        // BACK is sent before GoTo, so the bus gets them in that order: leave this screen, then
        // open onboarding.
        navigationBus.send(Bus.Navigation.Event.BACK)
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                I2gCcpOnboardingController.create(
                    previousScreenName = ScreenName.SETTINGS_COMPANY_PROFILE,
                    isUpdateRequest = true,
                    titleResId = R.string.kyc_update_web_form_title,
                ),
            ),
        )
    }

    fun onCloseClicked() {
        tracker.trackDismiss()
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    fun onGoBackClicked() {
        tracker.trackGoBack()
        navigationBus.send(Bus.Navigation.Event.BACK)
    }

    fun trackScreenPresented() {
        tracker.trackScreenPresented()
    }

    fun trackScreen() {
        tracker.trackScreen()
    }

    companion object
}
