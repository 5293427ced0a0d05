/*
 * Reports abandoned-invoice card events to a home-screen tracking presenter, namely presentation
 * and taps on the ready-to-send button, each with the invoice count attached as extra data.
 */
package com.evmemex.home.abandonedinvoice

import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.ExtraData
import com.evmemex.tracking.InputIdentifier.KnownActionCard
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class AbandonedInvoiceTracker(
    tracker: SimpleTrackingPresenter<in TrackingObject.ActionCard> = SimpleTrackingPresenter<TrackingObject.ActionCard>(
        ScreenName.HOME,
        false
    )
) {
    /**
     * Registers the abandoned-invoice action card as the trackable once at construction, before
     * any trackAction call relies on it.
     */
    private val tracker = tracker.also {
        it.provideTrackable(TrackingObject.ActionCard(KnownActionCard.ABANDONED_INVOICE_CARD.trackingValue))
    }

    fun trackPresented(invoiceCount: Int) = tracker.trackAction(
        action = TrackingAction.Presented(),
        extraDataMapping = abandonedInvoiceMapping(invoiceCount)
    )

    fun trackCardClick(invoiceCount: Int) = tracker.trackAction(
        action = TrackingAction.ButtonTapped(Button.READY_TO_SEND),
        extraDataMapping = abandonedInvoiceMapping(invoiceCount)
    )

    /**
     * Builds a callback that writes the count under the invoice-count key into whatever map it
     * receives.
     */
    private fun abandonedInvoiceMapping(invoiceCount: Int): (MutableMap<String, Any>) -> Unit = { map ->
        map[ExtraData.INVOICE_COUNT.trackingValue] = invoiceCount
    }
}
