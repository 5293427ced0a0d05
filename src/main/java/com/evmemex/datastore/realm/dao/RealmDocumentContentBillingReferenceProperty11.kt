/*
 * Property reference to the reference of a RealmDocumentContentBilling, typed as the model
 * Reference and accessed by casting the receiver.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmDocumentContentBillingReferenceProperty11 : MutablePropertyReference1Impl(RealmDocumentContentBilling::class.java, "reference", "getReference()Lcom/evmemex/datastore/model/Reference;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmDocumentContentBilling).reference
    }

    /**
     * The value must be a non-null Reference, or the cast throws; a receiver of the wrong type
     * throws too.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmDocumentContentBilling).reference = value as Reference
    }

}
