/*
 * Appends the given key-value to the company's legal registrations in the settings.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableSettings

class CreateLegalRegistration(private val legalReg: KeyValue) : ((MutableSettings) -> Unit) {
    /**
     * legalReg must be a MutableKeyValue, or the cast throws ClassCastException before anything is
     * added.
     */
    override fun invoke(settings: MutableSettings) {
        (settings.content.companyInfo.legalRegistrations as MutableList<MutableKeyValue>).add(legalReg as MutableKeyValue)
    }
}
