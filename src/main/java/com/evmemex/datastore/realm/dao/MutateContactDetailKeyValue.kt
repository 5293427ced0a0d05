/*
 * Rewrites a contact key-value: the key becomes the ContactDetails type's key, and the value
 * becomes the new string.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.ContactDetails
import com.evmemex.datastore.model.MutableKeyValue

class MutateContactDetailKeyValue(private val type: ContactDetails, private val newValue: String)
    : ((MutableKeyValue) -> Unit) {

    override fun invoke(keyValue: MutableKeyValue) {
        keyValue.key = type.key
        keyValue.value = newValue
    }
}
