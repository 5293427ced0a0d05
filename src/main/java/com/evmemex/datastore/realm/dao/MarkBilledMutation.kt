/*
 * A mutation that attaches the given billing document to a time and then clears its dirty flag.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableTime

internal class MarkBilledMutation(
    private val billingDocument: LinkedDocument
) : (MutableTime) -> Unit {

    override fun invoke(mutate: MutableTime) {
        mutate.billedDocument = billingDocument
        mutate.setDirty(false)
    }
}
