package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableDocument

internal class SetBillingClientBlock(
    private val client: Client
) : (MutableDocument) -> Unit {
    override fun invoke(mutate: MutableDocument) {
        // The billing takes the client and its details, which the document shows and sends.
        mutate.content.billing.also {
            it.client = client
            it.name = client.content.billingName
            it.email = client.content.emailAddress
            it.address = client.content.billingAddress
            it.addressData = client.content.billingAddressData
            it.phone = client.content.phone
            it.mobile = client.content.mobile
        }
    }
}
