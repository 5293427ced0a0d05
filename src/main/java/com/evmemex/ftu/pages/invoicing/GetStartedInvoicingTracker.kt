/*
 * Sends skip and back button-tap events for the get-started invoicing flow. It uses a single
 * lazily built presenter whose screen name is read from a field each time an event is sent. Each
 * track call first stores the caller's screen name, then sends the tap. When
 * `mainOnlinePaymentMethod` is set, the event also carries it as extra data.
 */
package com.evmemex.ftu.pages.invoicing

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class GetStartedInvoicingTracker(
    private var screenName: ScreenName? = null
) {

    /**
     * Callers set this from outside, and it is read again at each tap, so every event reports the
     * value current at that moment.
     */
    var mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod? = null
    /**
     * The lambda reads `screenName` on each use rather than capturing it. Because of that, the
     * screen name stored by later calls reaches a presenter that has already been built.
     */
    private val tracker: TrackingPresenter<TrackingObject.GetStartedWithInvoicing> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetStartedWithInvoicing>(
            { screenName }
        ).apply {
            provideTrackable(TrackingObject.GetStartedWithInvoicing())
        }
    }

    fun trackSkip(screenName: ScreenName?) {
        // This must be assigned before `trackAction` so the event carries this screen. Passing
        // null also clears any earlier value.
        this.screenName = screenName
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.SKIP),
            extraDataMapping = mainOpmMapping(mainOnlinePaymentMethod),
        )
    }

    fun trackBack(screenName: ScreenName?) {
        this.screenName = screenName
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.BACK),
            extraDataMapping = mainOpmMapping(mainOnlinePaymentMethod),
        )
    }

    /**
     * Returns a lambda that adds one entry when a method is given. With null it returns a lambda
     * that does nothing, so the key is left out of the event.
     */
    private fun mainOpmMapping(onlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?): MutableMap<String, Any>.() -> Unit {
        return if (onlinePaymentMethod != null) {
            {
                this[InputIdentifier.ExtraData.MAIN_ONLINE_PAYMENT_METHOD.trackingValue] = onlinePaymentMethod.trackingValue
            }
        } else {
            { }
        }
    }
}
