/*
 * Opens the address field page for a client's shipping address, starting from the current text and
 * titled with the shipping address label.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

/**
 * This is a lambda value, not an object, but it behaves the same way: each call builds a new
 * request and sends one navigation event.
 */
val BindShippingAddressNavigation: (String) -> Unit = { shippingAddress ->
    Bus.Navigation.send(Bus.Navigation.Event.GoTo(
            AddressField.Controller.create(AddressFieldData.Values.Request(
                    titleInfo = StringInfo(R.string.client_field_shipping_address),
                    address = shippingAddress,
                    analyticsScreenName = ScreenName.CLIENT_EDIT
            )),
            4))
}
