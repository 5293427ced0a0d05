/*
 * Opens the address field page so the user can edit a client's billing address, starting from the
 * current value and titled with the billing address label.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

object BindBillingAddressNavigation : (String) -> Unit {
    override fun invoke(billingAddress: String) {
        // A new request is built on every call and sent as one navigation event, tagged with the
        // client edit screen name.
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(AddressField.Controller.create(AddressFieldData.Values.Request(
            titleInfo = StringInfo(R.string.client_field_billing_address),
            address = billingAddress,
            analyticsScreenName = ScreenName.CLIENT_EDIT
        )), 3));
    }

}
