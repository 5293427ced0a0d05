/*
 * Posts a toast through the notification bus announcing a new client, but only when the presenter
 * marks the client as new; for existing clients it does nothing.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Client
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus

internal class ShowNewClientToast(
    private val presenter: EditClient.Presenter
) : Function1<Client, Unit> {

    override fun invoke(client: Client) {
        if (presenter.isNewClient) {
            Bus.Notification.send(
                Bus.Notification.Event.Toast(
                    text = StringInfo(R.string.client_new_entry_notification, *arrayOf(client.content.billingName ?: ""))
                )
            )
        }
    }

}
