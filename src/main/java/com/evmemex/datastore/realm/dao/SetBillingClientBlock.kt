package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableDocument

internal class SetBillingClientBlock(
    private val client: Client
) : (MutableDocument) -> Unit {
    override fun invoke(mutate: MutableDocument) {
        // Only the billing client changes, and other billing fields stay as they are.
        mutate.content.billing.client = client
    }
}
