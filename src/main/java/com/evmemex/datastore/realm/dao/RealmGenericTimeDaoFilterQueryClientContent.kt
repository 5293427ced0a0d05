/*
 * Wraps the content field of RealmClient as a mutable property reference: get returns the
 * RealmClientContent and set replaces it. A receiver that is not a RealmClient throws
 * ClassCastException.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClient
import com.evmemex.datastore.realm.entity.RealmClientContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryClientContent : MutablePropertyReference1Impl(RealmClient::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmClientContent;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmClient).content

    override fun set(receiver: Any?, value: Any?) { (receiver as RealmClient).content = value as RealmClientContent }
}
