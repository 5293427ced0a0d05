/*
 * Overwrites a key-value with a label pair: first sets the key, second the value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableKeyValue

class MutateCustomLabel(private val label: Pair<String, String>): ((MutableKeyValue) -> Unit) {
    override fun invoke(keyValue: MutableKeyValue) {
        keyValue.key = label.first
        keyValue.value = label.second
    }
}
