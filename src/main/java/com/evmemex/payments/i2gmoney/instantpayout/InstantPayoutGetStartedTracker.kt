/*
 * Sends analytics events for the instant payout get-started flow through five presenters: one for
 * the screen and one for each error dialog (prohibited profile, no bank linked, RTP-ineligible
 * bank, micro-deposit verification). Each presenter is bound to its trackable subject once in the
 * constructor, so each later call only names an action and, at most, one extra data value. Screen
 * events cover presentation, screen view, carousel moves and the done button. Each dialog gets a
 * presented event, a positive button event and a cancel event. Every default presenter is created
 * with the same screen name.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

/**
 * Presenters can be injected, for example in tests; otherwise each defaults to a
 * SimpleTrackingPresenter for the given screen.
 */
class InstantPayoutGetStartedTracker(
    screenName: ScreenName,
    tracker: TrackingPresenter<in TrackingObject.InstantPayout> = SimpleTrackingPresenter(screenName = screenName),
    prohibitedAccountDialogTracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(
        screenName = screenName
    ),
    noBankLinkedDialogTracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(
        screenName = screenName
    ),
    rtpIneligibleDialogTracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(
        screenName = screenName
    ),
    microDepositDialogTracker: TrackingPresenter<in TrackingObject.Dialog> = SimpleTrackingPresenter(
        screenName = screenName
    ),
) {

    /**
     * Stored with exact type arguments, while the constructor accepts presenters declared for a
     * supertype through the in projection.
     */
    private val tracker: TrackingPresenter<TrackingObject.InstantPayout>
    private val prohibitedAccountDialogTracker: TrackingPresenter<TrackingObject.Dialog>
    private val noBankLinkedDialogTracker: TrackingPresenter<TrackingObject.Dialog>
    private val rtpIneligibleDialogTracker: TrackingPresenter<TrackingObject.Dialog>
    private val microDepositDialogTracker: TrackingPresenter<TrackingObject.Dialog>

    init {
        // The unchecked casts narrow each in-projected parameter to the exact stored type.
        // Generics are erased, so the casts do no runtime check.
        @Suppress("UNCHECKED_CAST")
        this.tracker = tracker as TrackingPresenter<TrackingObject.InstantPayout>
        @Suppress("UNCHECKED_CAST")
        this.prohibitedAccountDialogTracker = prohibitedAccountDialogTracker as TrackingPresenter<TrackingObject.Dialog>
        @Suppress("UNCHECKED_CAST")
        this.noBankLinkedDialogTracker = noBankLinkedDialogTracker as TrackingPresenter<TrackingObject.Dialog>
        @Suppress("UNCHECKED_CAST")
        this.rtpIneligibleDialogTracker = rtpIneligibleDialogTracker as TrackingPresenter<TrackingObject.Dialog>
        @Suppress("UNCHECKED_CAST")
        this.microDepositDialogTracker = microDepositDialogTracker as TrackingPresenter<TrackingObject.Dialog>


        // Each presenter gets its subject here, once, so the track methods below pass only an
        // action and optional data.
        this.tracker.provideTrackable(TrackingObject.InstantPayout())
        this.prohibitedAccountDialogTracker.provideTrackable(
            TrackingObject.Dialog(identifier = InputIdentifier.Dialog.Identifier.I2G_MONEY_PROHIBITED_PROFILE)
        )

        this.noBankLinkedDialogTracker.provideTrackable(
            TrackingObject.Dialog(identifier = InputIdentifier.Dialog.Identifier.NO_BANK_LINKED)
        )

        this.rtpIneligibleDialogTracker.provideTrackable(
            TrackingObject.Dialog(identifier = InputIdentifier.Dialog.Identifier.RTP_INELIGIBLE_BANK)
        )

        this.microDepositDialogTracker.provideTrackable(
            TrackingObject.Dialog(identifier = InputIdentifier.Dialog.Identifier.MICRO_DEPOSIT_VERIFY)
        )
    }

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    /**
     * The carousel position is logged one-based. For example, index 0 is recorded as 1 under the
     * CAROUSEL_POSITION key.
     */
    fun trackCarouselSwipedByButton(position: Int) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT),
            data = {
                put(InputIdentifier.ExtraData.CAROUSEL_POSITION.trackingValue, position + 1)
            }
        )
    }

    /**
     * When isLeft is true the direction is LEFT, otherwise RIGHT. Position gets the same plus-one
     * offset as the button case, so index 2 is logged as 3.
     */
    fun trackCarouselSwiped(position: Int, isLeft: Boolean) {
        tracker.trackAction(
            TrackingAction.Swiped(
                swipeDirection = if (isLeft) {
                    TrackingAction.Swiped.SwipeDirection.LEFT
                } else {
                    TrackingAction.Swiped.SwipeDirection.RIGHT
                }
            ),
            data = {
                put(InputIdentifier.ExtraData.CAROUSEL_POSITION.trackingValue, position + 1)
            }
        )
    }

    /**
     * Logs the onboarding-complete tap together with whether auto instant payout was on at that
     * moment.
     */
    fun trackDoneButton(autoInstantPayoutEnabled: Boolean) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.COMPLETE_INSTANT_PAYOUT_ONBOARDING),
            data = { put(InputIdentifier.ExtraData.AUTO_INSTANT_PAYOUT_ENABLED.trackingValue, autoInstantPayoutEnabled)}
        )
    }

    /**
     * The prohibited-profile dialog's positive button is CONTACT_SUPPORT, unlike the other three
     * dialogs, which use SETTINGS.
     */
    fun trackProhibitedAccountPresented() {
        prohibitedAccountDialogTracker.trackAction(TrackingAction.Presented())
    }

    fun trackProhibitedAccountContactSupport() {
        prohibitedAccountDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTACT_SUPPORT))
    }

    fun trackProhibitedAccountCancel() {
        prohibitedAccountDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }

    /**
     * The no-bank-linked dialog's events go to its own presenter, keyed by NO_BANK_LINKED.
     */
    fun trackNoBankLinkedDialogPresented() {
        noBankLinkedDialogTracker.trackAction(TrackingAction.Presented())
    }

    fun trackNoBankLinkedDialogSettings() {
        noBankLinkedDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SETTINGS))
    }

    fun trackNoBankLinkedDialogCancel() {
        noBankLinkedDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }

    /**
     * The RTP-ineligible dialog uses the same SETTINGS and CANCEL pair as the no-bank dialog,
     * under its own RTP_INELIGIBLE_BANK identifier.
     */
    fun trackRtpIneligibleDialogPresented() {
        rtpIneligibleDialogTracker.trackAction(TrackingAction.Presented())
    }

    fun trackRtpIneligibleDialogSettings() {
        rtpIneligibleDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SETTINGS))
    }

    fun trackRtpIneligibleDialogCancel() {
        rtpIneligibleDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }

    /**
     * The micro-deposit dialog's events are keyed by MICRO_DEPOSIT_VERIFY.
     */
    fun trackMicroDepositDialogPresented() {
        microDepositDialogTracker.trackAction(TrackingAction.Presented())
    }

    fun trackMicroDepositDialogSettings() {
        microDepositDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SETTINGS))
    }

    fun trackMicroDepositDialogCancel() {
        microDepositDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }
}
