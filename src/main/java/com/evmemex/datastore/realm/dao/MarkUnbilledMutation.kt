/*
 * A mutation that detaches a time from its billing document and clears its dirty flag.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTime

internal object MarkUnbilledMutation : (MutableTime) -> Unit {
    override fun invoke(mutate: MutableTime) {
        mutate.billedDocument = null
        mutate.setDirty(false)
    }
}
