/*
 * Wraps screen navigation for the money and CCP flows. Most methods build a destination controller
 * and send a GoTo event on the shared navigation bus. The two chat methods instead call
 * ZendeskHelper directly with an activity. Where a request code is given, it travels with the GoTo
 * event.
 */
package com.evmemex.payments.i2gmoney

import android.app.Activity

import com.evmemex.canvas.KnownCanvases
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.di.DI
import com.evmemex.di.instance
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.editmobile.TrackingObjectTypeOfMfa
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.i2gmoney.ccp.ftu.howitworks.FtuCcpHowItWorksRoutes
import com.evmemex.payments.i2gmoney.ccp.onboarding.I2gCcpOnboardingController
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName

class I2gCcpNavigation(
    private val navigationBus: Bus<Bus.Navigation.Event> = DI.instance()
) {
    /**
     * Opens the mobile-number edit screen with the CCP KYC source and the onboarding tracking
     * type. It uses a fixed request code, not one from the caller.
     */
    fun openAddPhoneNumber() {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                MfaEditMobileController.create(
                    2,
                    MfaVerifySource.CCP_KYC,
                    TrackingObjectTypeOfMfa.ONBOARDING
                ),
                10237
            )
        )
    }

    /**
     * Builds the payment verify-account canvas from the screen name, the email and the CCP
     * email-verification tracking value, then wraps it in an interstitial controller. No request
     * code is sent.
     */
    fun openPaymentVerifyAccountCanvas(email: String, screenName: ScreenName) {
        val controller = CanvasInterstitial.Controller.create(
            KnownCanvases.createPaymentVerifyAccountCanvas(
                screenName,
                email,
                InputIdentifier.Canvas.Identifier.CCP_EMAIL_VERIFICATION.trackingValue
            )
        )

        navigationBus.send(
            Bus.Navigation.Event.GoTo(controller)
        )
    }

    fun openI2gCcpOnboarding(requestCode: Int, screenName: ScreenName) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                I2gCcpOnboardingController.create(screenName),
                requestCode,
            )
        )
    }

    fun openZenDesk(activity: Activity) {
        ZendeskHelper.openWebChat(activity)
    }

    /**
     * Opens Ada chat with the caller's metadata and a fixed bot id string.
     */
    fun openAdaChat(activity: Activity, metaFields: Map<String, String>) {
        ZendeskHelper.openAdaChat(
            activity,
            metaFields,
            "YOUR_ADA_BOT_ID"
        )
    }

    /**
     * Unlike the other bus routes, this one also passes a vertical change handler for the
     * transition.
     */
    fun openHowItWorks(requestCode: Int) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                FtuCcpHowItWorksRoutes.getController(),
                I2GVerticalChangeHandler(),
                requestCode
            )
        )
    }

    private companion object
}
