/*
 * Replaces only a contact detail's value, leaving its key as it was.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableKeyValue

class MutateContactDetailValue(private val newValue: String) : ((MutableKeyValue) -> Unit) {
    override fun invoke(contactDetail: MutableKeyValue) { contactDetail.value = newValue }
}
