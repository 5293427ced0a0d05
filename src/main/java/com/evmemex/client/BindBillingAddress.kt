/*
 * Writes an address result into the mutable client's billing address, and sets the stored billing
 * address data to null only when the result's clear flag is true.
 */
package com.evmemex.client

import com.evmemex.address.AddressFieldData
import com.evmemex.datastore.model.MutableClient

internal object BindBillingAddress : Function2<MutableClient, AddressFieldData.Values.Result, Unit> {

    override fun invoke(client: MutableClient, result: AddressFieldData.Values.Result) {
        val (address, clearData) = result
        client.content.billingAddress = address
        if (clearData) {
            client.content.billingAddressData = null
        }
        // While billing is used for shipping, shipping is kept in step with billing, following the
        // same clear rule.
        if (client.content.useBillingForShipping) {
            client.content.shippingAddress = address
            if (clearData) {
                client.content.shippingAddressData = null
            }
        }
    }

}
