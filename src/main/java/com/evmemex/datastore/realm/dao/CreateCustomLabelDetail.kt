/*
 * Copies a label pair into a key-value: first becomes the key, second the value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableKeyValue

class CreateCustomLabelDetail(private val label: Pair<String, String>): ((MutableKeyValue) -> Unit) {
    override fun invoke(keyValue: MutableKeyValue) {
        keyValue.key = label.first
        keyValue.value = label.second
    }
}
