/*
 * Mutable property reference to the type of a RealmReference: get returns it, and set casts
 * receiver then value before writing, so a wrong receiver or a null or non-Reference.Type value
 * fails the cast.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.realm.entity.RealmReference
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FilterReferenceTypeProperty :
    MutablePropertyReference1Impl(RealmReference::class.java, "type", "getType()Lcom/evmemex/datastore/model/Reference\$Type;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmReference).type
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmReference).type = value as Reference.Type }
}
