/*
 * Opens the address editor for the billing address field on click, seeding it with the current
 * text and tagging the screen as a new appointment.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName
import io.reactivex.functions.Consumer

internal object AppointmentEditPresenterBindBillingAddressClick : Consumer<String> {
	override fun accept(string: String) {
        // The clicked string becomes the editor's starting value, and the field label comes from a
        // string resource.
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
            AddressField.Controller.create(
                AddressField.Values.Request(
                    StringInfo(R.string.client_field_billing_address),
                    string,
                    ScreenName.NEW_APPOINTMENT
                )
            ),
            298
        ))
    }
}
