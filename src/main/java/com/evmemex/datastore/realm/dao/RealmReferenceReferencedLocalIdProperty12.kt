/*
 * Property reference to the referencedLocalId of a RealmReference, read and written through direct
 * casts.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmReference
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmReferenceReferencedLocalIdProperty12 : MutablePropertyReference1Impl(RealmReference::class.java, "referencedLocalId", "getReferencedLocalId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmReference).referencedLocalId
    }

    /**
     * A null or non-String value makes the cast throw, so the id cannot be cleared through this
     * reference.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmReference).referencedLocalId = value as String
    }

}
