/*
 * Copies a client's shipping address and shipping address data into the shipping details,
 * replacing both existing values with the client's values.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableDocument

internal class ShippingDetailsFromClient(private val client: Client) : (MutableDocument.MutableContent.MutableShippingDetails) -> Unit {
    override fun invoke(details: MutableDocument.MutableContent.MutableShippingDetails) {
        details.address = client.content.shippingAddress
        details.addressData = client.content.shippingAddressData
    }
}
