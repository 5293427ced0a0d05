package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTime

/**
 * Runs before commit. It drops the resolved client object and leaves only the billing client
 * reference.
 */
internal object BeforeCommitAction : (MutableTime) -> Unit {

    override fun invoke(p1: MutableTime) {
        p1.content.billingClient.client = null
    }
}
