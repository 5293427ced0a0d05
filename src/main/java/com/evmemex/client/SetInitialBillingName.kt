/*
 * Sets a client's billing name to the value captured at construction, for use as a mutation.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableClient

class SetInitialBillingName(private val billingName: String) : (MutableClient) -> Unit {
    override fun invoke(client: MutableClient) {
        client.content.billingName = billingName
    }
}
