/*
 * Initializer for Reference.newInstance that only sets a new reference's type to CLIENT.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableReference
import com.evmemex.datastore.model.Reference

internal object BillingClientReferenceInit : (MutableReference) -> Unit {
    override fun invoke(reference: MutableReference) {
        reference.type = Reference.Type.CLIENT
    }
}
