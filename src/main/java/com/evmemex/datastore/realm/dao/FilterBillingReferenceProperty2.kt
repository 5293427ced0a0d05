/*
 * Mutable property reference to the reference of a RealmDocumentContentBilling, built from owner
 * class, property name and getter signature: get returns it, and set casts receiver then value
 * before writing, so a wrong receiver or a null or non-Reference value fails unchanged.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FilterBillingReferenceProperty2 :
    MutablePropertyReference1Impl(RealmDocumentContentBilling::class.java, "reference", "getReference()Lcom/evmemex/datastore/model/Reference;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmDocumentContentBilling).reference
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmDocumentContentBilling).reference = value as Reference }
}
