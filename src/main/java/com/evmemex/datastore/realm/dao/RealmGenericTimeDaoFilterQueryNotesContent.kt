/*
 * A mutable property reference over RealmTime.content that works like
 * RealmGenericTimeDaoFilterQueryContent: get returns the RealmTimeContent, and set casts the value
 * to a non-null type and assigns it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryNotesContent : MutablePropertyReference1Impl(RealmTime::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmTimeContent;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTime).content

    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTime).content = value as RealmTimeContent }
}
