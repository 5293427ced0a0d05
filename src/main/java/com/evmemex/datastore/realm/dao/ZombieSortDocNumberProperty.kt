/*
 * Mutable property reference to the docNumber of a RealmDocumentContent: get returns it, and set
 * casts receiver then value before writing, so a wrong receiver or a null or non-String value
 * fails.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ZombieSortDocNumberProperty :
    MutablePropertyReference1Impl(RealmDocumentContent::class.java, "docNumber", "getDocNumber()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmDocumentContent).docNumber
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmDocumentContent).docNumber = value as String }
}
