/*
 * Opens the client profile screen by sending a go-to event with the client's id.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.client.ClientProfile
import com.evmemex.datastore.model.Client
import com.evmemex.rx.Bus

internal val PresenterBindClientProfile = { client: Client ->
    Bus.Navigation.send(Bus.Navigation.Event.GoTo(ClientProfile.Controller.create(client._id)))
}
