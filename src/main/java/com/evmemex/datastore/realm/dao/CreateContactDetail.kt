/*
 * Appends the given key-value to the company's contact details list in the settings.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableSettings

class CreateContactDetail(private val details: KeyValue) : ((MutableSettings) -> Unit) {
    /**
     * details must be a MutableKeyValue, or the cast throws ClassCastException before anything is
     * added.
     */
    override fun invoke(settings: MutableSettings) {
        (settings.content.companyInfo.contactDetails as MutableList<MutableKeyValue>).add(details as MutableKeyValue)
    }
}
