/*
 * Reports landing-page events through two tracking presenters: screen views, presentation, sign-up
 * and login taps, and carousel swipes. The onboarding presenter carries every event, tagged with
 * the landing variant string and, for taps and swipes, with the carousel position. The sign-up CTA
 * presenter only receives an extra Tapped action when sign-up is tapped. Both presenters get their
 * trackables in init, so any tracking method may be called right after construction.
 */
package com.evmemex.onboarding.landing.composelanding

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * Tracking for the compose landing page.
 */
class ComposeLandingPageRepository(
    tracking: TrackingPresenter<in TrackingObject.Onboarding> =
        SimpleTrackingPresenter(ScreenName.INTRO_SCREEN),
    signupCtaTracking: TrackingPresenter<in TrackingObject.SignupCta> = SimpleTrackingPresenter(ScreenName.LANDING),
) {
    /**
     * The constructor accepts a presenter of any supertype through the `in` projection. This cast
     * narrows it to the invariant type the field needs, and type erasure means it is not checked
     * at runtime.
     */
    private val tracking: TrackingPresenter<TrackingObject.Onboarding> =
        @Suppress("UNCHECKED_CAST")
        tracking as TrackingPresenter<TrackingObject.Onboarding>

    private val signupCtaTracking: TrackingPresenter<TrackingObject.SignupCta> =
        @Suppress("UNCHECKED_CAST")
        signupCtaTracking as TrackingPresenter<TrackingObject.SignupCta>

    /**
     * Runs after both fields are assigned, so `this.` refers to the cast fields and not to the
     * constructor parameters of the same names.
     */
    init {
        this.tracking.provideTrackable(TrackingObject.Onboarding(0))
        this.signupCtaTracking.provideTrackable(TrackingObject.SignupCta())
    }

    /** Tracks the landing page screen. */
    fun trackScreen() {
        tracking.trackScreen()
    }

    /** Tracks that the landing page was presented. */
    fun trackScreenPresented(landingVariantValue: String?) {
        // The variant is nullable here, unlike in the tap and swipe methods, which all require a
        // non-null string.
        tracking.trackAction(TrackingAction.IntroScreenLandingPagePresentedV2(landingPageTestVariant = landingVariantValue))
    }

    /** Tracks a tap on the CREATE_ACCOUNT button, plus a sign-up CTA tap. */
    fun trackSignUpTapped(
        landingPageTestVariant: String,
        currentCarouselPosition: Int,
    ) {
        tracking.trackAction(
            TrackingAction.IntroScreenButtonTappedV2(
                identifier = InputIdentifier.Button.CREATE_ACCOUNT,
                landingPageTestVariant = landingPageTestVariant,
                carouselPosition = currentCarouselPosition,
            ),
        )
        // Sent after the onboarding event, so a sign-up tap produces two events. A login tap
        // produces only the onboarding one.
        signupCtaTracking.trackAction(TrackingAction.Tapped())
    }

    /** Tracks a tap on the LOGIN_BUTTON button. */
    fun trackLoginTapped(
        landingPageTestVariant: String,
        currentCarouselPosition: Int,
    ) {
        tracking.trackAction(
            TrackingAction.IntroScreenButtonTappedV2(
                identifier = InputIdentifier.Button.LOGIN_BUTTON,
                landingPageTestVariant = landingPageTestVariant,
                carouselPosition = currentCarouselPosition,
            ),
        )
    }

    /** Tracks a swipe of the carousel to a new position. */
    fun trackCarouselSwiped(
        landingPageTestVariant: String,
        position: Int,
    ) {
        // Position is whatever index the caller passes. It is not checked against the number of
        // carousel items.
        tracking.trackAction(
            TrackingAction.IntroScreenCarouselSwipedV2(
                carouselPosition = position,
                landingPageTestVariant = landingPageTestVariant,
            ),
        )
    }
}
