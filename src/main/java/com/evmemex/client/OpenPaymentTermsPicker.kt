/*
 * Opens the due-date picker for payment terms by sending a go-to event on the navigation bus. The
 * picker is seeded with the client's current terms, which may be null, and with the payment-terms
 * title string.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.invoice2goplus.R
import com.evmemex.page.DueDatePicker
import com.evmemex.rx.Bus

internal object OpenPaymentTermsPicker : Function1<Client, Unit> {

    override fun invoke(client: Client) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                DueDatePicker.Controller.create(
                    false,
                    duration = client.content.terms,
                    titleRes = R.string.client_field_payment_terms
                ),
                2
            )
        )
    }

}
