/*
 * Sends analytics events for the banking summary carousel through one tracking presenter bound to
 * the BANKING_SUMMARY_CAROUSEL screen. initTrackingData fills a shared map with four settings
 * flags, and each event method copies that map into its payload, so events fired before
 * initTrackingData carry none of those flags.
 */
package com.evmemex.payments.i2gmoney.banking.onboarding

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class BankingOnboardingSummaryTracker() {

    /**
     * Declared lazy, but the init block touches it during construction, so it is built as soon as
     * the tracker is.
     */
    private val tracker: TrackingPresenter<TrackingObject.Carousel> by lazy { SimpleTrackingPresenter(ScreenName.BANKING_SUMMARY_CAROUSEL) }

    private val mappingData = mutableMapOf<String, Any>()

    init {
        tracker.provideTrackable(TrackingObject.Carousel())
    }

    fun initTrackingData(
        data: BankingOnboardingSummaryRepository.BankingOnboardingSummarySettings,
    ) {
        // Calling this again overwrites the same four keys rather than adding entries.
        mappingData[IS_STRIPE_ACH_ENABLED] = data.isStripeAchEnabled
        mappingData[IS_STRIPE_CC_ENABLED] = data.isStripeCcEnabled
        mappingData[IS_CCP_ENABLED] = data.isCcpEnabled
        mappingData[IS_BANK_LINKED] = data.isBankLinked
    }

    fun carouselPresented() =
        tracker.trackAction(TrackingAction.Presented()) {
            this.putAll(mappingData)
        }

    /**
     * The swipe event reports a one-based position: page index 0 is sent as 1.
     */
    fun carouselSwiped(
        carouselPosition: Int,
    ) =
        tracker.trackAction(TrackingAction.BankingOnboardingCarouselSwipe(CAROUSEL_IDENTIFIER, carouselPosition + 1)) {
            this.putAll(mappingData)
        }

    fun cancelButtonTapped() =
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL)){
            this.putAll(mappingData)
        }

    companion object{
        private const val IS_STRIPE_ACH_ENABLED = "is_stripe_ach_enabled"
        private const val IS_STRIPE_CC_ENABLED = "is_stripe_cc_enabled"
        private const val IS_CCP_ENABLED = "is_ccp_enabled"
        private const val IS_BANK_LINKED = "is_bank_linked"
        private val CAROUSEL_IDENTIFIER = InputIdentifier.Carousel.BANKING_CHANGES.trackingValue
    }
}
