/*
 * Mutable property reference to the content of a RealmDocument: get returns that content, and set
 * casts the receiver and then the value before writing, so a wrong receiver or a null or
 * non-RealmDocumentContent value fails.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ZombieSortContentProperty2 :
    MutablePropertyReference1Impl(RealmDocument::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmDocumentContent;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmDocument).content
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmDocument).content = value as RealmDocumentContent }
}
