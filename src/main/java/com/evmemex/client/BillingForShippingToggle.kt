/*
 * Maps the toggle's new on/off state to a toggle-tapped tracking action for the
 * billing-address-for-shipping input, passing the state through unchanged.
 */
package com.evmemex.client

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object BillingForShippingToggle : Function1<Boolean, TrackingElementAction> {

    override fun invoke(isToggledOn: Boolean): TrackingElementAction =
        TrackingAction.ToggleTapped(InputIdentifier.Toggle.BILLING_ADDRESS_FOR_SHIPPING, isToggledOn)

}
