/*
 * Compares the type in each focus-and-discount pair with the last type cached for the same focus.
 * On a change it sends a button tap through the presenter, and then it always stores the pair's
 * info. The two Ref holders carry the last info between calls, one for markup and one for
 * discount, so the two never affect each other.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Discount
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.DiscountInfo
import kotlin.jvm.internal.Ref

/**
 * Tracks a button tap only when the discount or markup type differs from the cached one,
 * then caches the new value.
 */
class DiscountFocusTracker(
    val cachedDiscountInfo: Ref.ObjectRef<DiscountInfo>,
    val cachedMarkup: Ref.ObjectRef<DiscountInfo>,
    val presenter: DocumentItemPresenter
) : (Pair<DocumentItemView.FocusType, DiscountInfo>) -> Unit {
    override fun invoke(focusAndDiscount: Pair<DocumentItemView.FocusType, DiscountInfo>) {
        val (focusType, info) = focusAndDiscount
        var trackingAction = true
        var btnTap: InputIdentifier.Button? = null
        when (focusType) {
            // With an empty cache the left side is null, so the first event for each focus counts
            // as a change unless info.type is also null.
            DocumentItemView.FocusType.MARKUP -> trackingAction = cachedMarkup.element?.type != info.type
            DocumentItemView.FocusType.DISCOUNT -> trackingAction =
                    cachedDiscountInfo.element?.type != info.type
        }

        if (trackingAction)
            // Example: DISCOUNT with PERCENTAGE after a cached AMOUNT yields DISCOUNT_PERCENTAGE;
            // any pair outside the six listed yields null and nothing is tracked.
            btnTap = when (focusType to info.type) {
                DocumentItemView.FocusType.DISCOUNT to Discount.DiscountType.AMOUNT -> InputIdentifier.Button.DISCOUNT_AMOUNT
                DocumentItemView.FocusType.DISCOUNT to Discount.DiscountType.PERCENTAGE -> InputIdentifier.Button.DISCOUNT_PERCENTAGE
                DocumentItemView.FocusType.DISCOUNT to Discount.DiscountType.NO_DISCOUNT -> InputIdentifier.Button.DISCOUNT_NONE
                DocumentItemView.FocusType.MARKUP to Discount.DiscountType.AMOUNT -> InputIdentifier.Button.MARKUP_AMOUNT
                DocumentItemView.FocusType.MARKUP to Discount.DiscountType.PERCENTAGE -> InputIdentifier.Button.MARKUP_PERCENTAGE
                DocumentItemView.FocusType.MARKUP to Discount.DiscountType.NO_DISCOUNT -> InputIdentifier.Button.MARKUP_NONE
                else -> null
            }

        btnTap?.let { presenter.trackAction(TrackingAction.ButtonTapped(it)) }

        // The cache is written even when nothing was tracked, so the next event is compared
        // against this one.
        when (focusType) {
            DocumentItemView.FocusType.MARKUP -> cachedMarkup.element = info
            DocumentItemView.FocusType.DISCOUNT -> cachedDiscountInfo.element = info
        }

    }
}
