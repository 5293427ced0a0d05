/*
 * Reports carousel interactions on the settings payment overview screen through one tracking
 * presenter. The constructor gives that presenter a Carousel trackable once, before any action can
 * be sent. Each action carries the screen's tracking value as its identifier and the payment
 * option string as its content.
 */
package com.evmemex.settings.clientpayemntoverview

import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class ClientPaymentOverviewCarouselTracker(
    tracker: TrackingPresenter<in TrackingObject.Carousel> = SimpleTrackingPresenter(
        screenName = ScreenName.SETTINGS_PAYMENT_OVERVIEW
    )
) {
    private val tracker: TrackingPresenter<TrackingObject.Carousel>

    /**
     * Every later trackAction call is attributed to the Carousel trackable registered here. The
     * default presenter is already bound to the payment overview screen.
     */
    init {
        this.tracker = tracker
        this.tracker.provideTrackable(TrackingObject.Carousel())
    }

    fun trackCarouselSwiped(paymentOption: String) {
        tracker.trackAction(
            TrackingAction.CarouselSwipe(
                identifier = ScreenName.SETTINGS_PAYMENT_OVERVIEW.trackingValue,
                content = paymentOption
            )
        )
    }

    fun trackCarouselButtonTapped(paymentOption: String, buttonIdentifier: String) {
        tracker.trackAction(
            TrackingAction.CarouselButtonTapped(
                identifier = ScreenName.SETTINGS_PAYMENT_OVERVIEW.trackingValue,
                content = paymentOption,
                buttonIdentifier = buttonIdentifier
            )
        )
    }
}
