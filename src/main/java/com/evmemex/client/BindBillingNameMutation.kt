/*
 * Writes the given billing name onto a mutable client's content, replacing any earlier value.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableClient

object BindBillingNameMutation : (MutableClient, String) -> Unit {
    override fun invoke(client: MutableClient, billingName: String) {
        client.content.billingName = billingName
    }
}
