/*
 * Reports screen views and button taps for the decommission reminder through a single tracking
 * presenter. The presenter is created lazily, but init uses it at once to supply its trackable, so
 * every instance is ready to track after construction. Screen views pass their extra fields
 * through mappingData, which the screenEventMapping lambda copies. Taps write the same two fields
 * straight into each event's own map.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import com.evmemex.document.nextbestaction.NbaHelper
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class NbaStripeDecommissionTracker {

    /**
     * Holds the screen-event fields. screenViewed overwrites the same two keys on each call, and
     * they stay for the life of the tracker.
     */
    private val mappingData = mutableMapOf<String, Any>()
    /**
     * Copies whatever mappingData holds when it runs, so it picks up values set just before a
     * screen is tracked.
     */
    private val screenEventMapping: (MutableMap<String, Any>) -> Unit = { map ->
        map.putAll(mappingData)
    }

    /**
     * Although this is lazy, init touches it first, so it is built during construction.
     */
    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter(
            ScreenName.STRIPE_DECOMMISSION_REMINDER,
            true,
            screenEventMapping
        )
    }

    /**
     * Runs before any tracking method can be called, so the trackable is in place for every event.
     */
    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
    }

    fun screenViewed(
        bucket: StripeDecommissionBucket
    ) {
        // Both fields must be written before trackScreen so that the mapping lambda finds them
        // when it copies the map.
        mappingData[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_MESSAGING_LEVEL.trackingValue] = NbaHelper.getMessagingLevelTrackingValue(bucket.messageLevel)
        mappingData[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_DATE_SPECIFIED.trackingValue] = true
        tracker.trackScreen()
    }

    fun setupTapped(
        bucket: StripeDecommissionBucket
    ) {
        // The fields are written into this event's map through the receiver block, not through
        // mappingData, so a tap leaves the screen-view data unchanged.
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.STRIPE_DECOMMISSION_SET_UP_CCP)
        ) { val map = this
            map[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_MESSAGING_LEVEL.trackingValue] = NbaHelper.getMessagingLevelTrackingValue(bucket.messageLevel)
            map[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_DATE_SPECIFIED.trackingValue] = true
        }
    }

    fun doLaterTapped(
        bucket: StripeDecommissionBucket
    ) {
        // Do-later taps are reported under the info button identifier, with the same two fields as
        // setup taps.
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.STRIPE_DECOMMISSION_STRIPE_DECOMMISSION_INFO)
        ) { val map = this
            map[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_MESSAGING_LEVEL.trackingValue] = NbaHelper.getMessagingLevelTrackingValue(bucket.messageLevel)
            map[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_DATE_SPECIFIED.trackingValue] = true
        }
    }

    fun closeTapped(
        bucket: StripeDecommissionBucket
    ) {
        // Close taps use the shared dismiss identifier and carry the same two fields.
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
        ) { val map = this
            map[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_MESSAGING_LEVEL.trackingValue] = NbaHelper.getMessagingLevelTrackingValue(bucket.messageLevel)
            map[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_DATE_SPECIFIED.trackingValue] = true
        }
    }

}
