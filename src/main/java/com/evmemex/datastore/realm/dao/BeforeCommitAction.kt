package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTime

/**
 * Clears a time's loaded billing client object before commit, leaving its reference untouched.
 */
internal object BeforeCommitAction : (MutableTime) -> Unit {

    override fun invoke(time: MutableTime) {
        time.content.billingClient.client = null
    }
}
