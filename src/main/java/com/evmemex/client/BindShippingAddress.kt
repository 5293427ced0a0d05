/*
 * Writes an address result into the mutable client's shipping address. The stored shipping address
 * data is set to null only when the result's clear flag is true; otherwise it is left as it was.
 */
package com.evmemex.client

import com.evmemex.address.AddressFieldData
import com.evmemex.datastore.model.MutableClient

internal object BindShippingAddress : Function2<MutableClient, AddressFieldData.Values.Result, Unit> {

    override fun invoke(client: MutableClient, result: AddressFieldData.Values.Result) {
        val (address, clearData) = result
        client.content.shippingAddress = address
        if (clearData) {
            client.content.shippingAddressData = null
        }
    }

}
