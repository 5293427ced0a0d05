/*
 * Appends the given key-value as a custom field in the document preset settings.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.MutableSettings

class CreateCustomLabel(private val details: KeyValue): ((MutableSettings) -> Unit) {
    /**
     * details is added as it is, without a cast to MutableKeyValue.
     */
    override fun invoke(settings: MutableSettings) {
        (settings.content.documentPresetSettings.customFields as MutableList<KeyValue>).add(details)
    }
}
