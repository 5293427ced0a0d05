/*
 * Sends onboarding business-details analytics through a tracking presenter: screen views,
 * presentation, text-field taps, and the Next button tap with flags saying which optional fields
 * are null. The init block hands the presenter an Onboarding trackable before any of the track
 * methods can be called on this instance.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class OnboardingBusinessDetailsTracker(
    screenName: ScreenName,
    private val tracker: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(
        screenName,
    )
) {

    init {
        tracker.provideTrackable(element = TrackingObject.Onboarding())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented() {
        tracker.trackAction(
            action = TrackingAction.Presented()
        )
    }

    fun trackTextFieldTapped(textField: InputIdentifier.TextField) {
        tracker.trackAction(
            action = TrackingAction.TextFieldTapped(
                identifier = textField
            )
        )
    }

    fun trackDataSubmitted(isNullBusinessPhone: Boolean?) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(
                identifier = InputIdentifier.Button.NEXT
            )
        ) {
            // When the flag is null, the key is left out instead of being sent as false.
            isNullBusinessPhone?.let { put("is_null_business_phone", it) }
        }
    }

    /**
     * This overload always sends all three keys, while the single-flag overload may send none;
     * both report the same NEXT button action.
     */
    fun trackDataSubmitted(
        isNullBusinessPhone: Boolean,
        isNullBusinessAddress: Boolean,
        isNullBusinessWebsite: Boolean
    ) {
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(
                identifier = InputIdentifier.Button.NEXT
            )
        ) {
            put("is_null_business_phone", isNullBusinessPhone)
            put("is_null_business_address", isNullBusinessAddress)
            put("is_null_business_website", isNullBusinessWebsite)
        }
    }
}
