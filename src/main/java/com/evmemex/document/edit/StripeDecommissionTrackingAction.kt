/*
 * Fills a mutable tracking data map with Stripe decommission details taken from the bucket given
 * at construction.
 */
package com.evmemex.document.edit

import com.evmemex.document.nextbestaction.NbaHelper
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.tracking.InputIdentifier

internal class StripeDecommissionTrackingAction(
    private val bucket: StripeDecommissionBucket
) :
    ((MutableMap<String, Any>) -> Unit) {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        // The next best action helper converts the bucket's messaging level into its tracking
        // value.
        trackAction[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_MESSAGING_LEVEL.trackingValue] =
            NbaHelper.getMessagingLevelTrackingValue(bucket.messageLevel)
        // The date-specified flag is always set to true, whatever the bucket holds.
        trackAction[InputIdentifier.ExtraData.STRIPE_DECOMMISSION_DATE_SPECIFIED.trackingValue] =
            true
    }
}
