/*
 * Mutable property reference to the referencedServerId of a RealmReference: get returns it, and
 * set casts receiver then value before writing, so a wrong receiver or a null or non-String value
 * fails.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmReference
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FilterReferencedServerIdProperty :
    MutablePropertyReference1Impl(RealmReference::class.java, "referencedServerId", "getReferencedServerId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmReference).referencedServerId
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmReference).referencedServerId = value as String }
}
