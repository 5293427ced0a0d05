/*
 * Mutable property reference to the docDate of a RealmDocumentContent: get returns it, and set
 * casts receiver then value before writing, so a wrong receiver or a null or non-DateTimeZoneLess
 * value fails.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ZombieSortDocDateProperty :
    MutablePropertyReference1Impl(RealmDocumentContent::class.java, "docDate", "getDocDate()Lcom/evmemex/DateTimeZoneLess;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmDocumentContent).docDate
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmDocumentContent).docDate = value as DateTimeZoneLess }
}
