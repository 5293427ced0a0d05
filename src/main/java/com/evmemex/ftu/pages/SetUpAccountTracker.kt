/*
 * Sends onboarding events to two sinks: Datadog RUM user actions and a screen-scoped tracking
 * presenter. Start and completion are reported to both. Skip and back taps go only to the
 * presenter. Those taps first store the screen name that the presenter's supplier reads back. They
 * also add the main online payment method when a caller has set it beforehand.
 */
package com.evmemex.ftu.pages

import com.evmemex.di.getDI
import com.evmemex.ftu.data.AccountOnBoardingInfoData
import com.evmemex.logging.datadog.DataDogRUMAction
import com.evmemex.logging.datadog.DatadogRUMTracker
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * The default dependency is fetched from DI and cast, so a missing or differently typed binding
 * throws when the tracker is constructed.
 */
class SetUpAccountTracker(
    private val dataDogTracker: DatadogRUMTracker = getDI().instanceFromType(DatadogRUMTracker::class, null) as DatadogRUMTracker,
    private var screenName: ScreenName? = null
) {

    /**
     * Built on first use, and it reads the screen name through a function reference rather than a
     * snapshot, so later changes to screenName are seen.
     */
    private val tracker: TrackingPresenter<TrackingObject.Onboarding> by lazy {
        SimpleTrackingPresenter<TrackingObject.Onboarding>(
            ::getCurrentScreenName
        ).also { it.provideTrackable(TrackingObject.Onboarding()) }
    }

    fun trackOnboardingStarted() {
        dataDogTracker.addUserAction(DataDogRUMAction.ONBOARDING_STARTED)
        tracker.trackAction(TrackingAction.FtuOnboardingStarted())
    }

    fun trackOnboardingCompleted(data: AccountOnBoardingInfoData) {
        dataDogTracker.addUserAction(DataDogRUMAction.ONBOARDING_FINISHED)
        tracker.trackAction(
            TrackingAction.FtuOnBoardingCompleted(
                industry = data.industry,
                estimatedRevenue = data.estimatedRevenue,
                paymentOptions = data.paymentOptions?.map { it } ?: emptyList(),
            ),
        )
    }

    private fun getCurrentScreenName(): ScreenName? = screenName

    /**
     * Callers set this before trackSkip or trackBack, and it stays until changed, so it is
     * attached to every later tap event.
     */
    var mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod? = null

    fun trackSkip(screenName: ScreenName?) {
        // Must precede trackAction so the event is attributed to this screen, and the value
        // persists for later events.
        this.screenName = screenName
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.SKIP),
            extraDataMapping = mainOpmMapping(mainOnlinePaymentMethod)
        )
    }

    fun trackBack(screenName: ScreenName?) {
        this.screenName = screenName
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.BACK),
            extraDataMapping = mainOpmMapping(mainOnlinePaymentMethod)
        )
    }

    // Adds the main online payment method to the tracking extras when one is set.
    private fun mainOpmMapping(method: InputIdentifier.OnlinePaymentMethod?): MutableMap<String, Any>.() -> Unit =
        if (method != null) {
            { put(InputIdentifier.ExtraData.MAIN_ONLINE_PAYMENT_METHOD.trackingValue, method.trackingValue) }
        } else {
            {}
        }

    private companion object
}
