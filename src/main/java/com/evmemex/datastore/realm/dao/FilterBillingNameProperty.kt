/*
 * Mutable property reference to the name of a RealmDocumentContentBilling: get reads it and set
 * writes it after casting the receiver and value, so another receiver type or a null or non-String
 * value fails the cast.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FilterBillingNameProperty :
    MutablePropertyReference1Impl(RealmDocumentContentBilling::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmDocumentContentBilling).name
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmDocumentContentBilling).name = value as String }
}
