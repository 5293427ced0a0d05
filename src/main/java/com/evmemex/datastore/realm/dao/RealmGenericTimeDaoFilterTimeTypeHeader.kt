/*
 * Exposes RealmTime.header as a mutable property reference: get casts the receiver and returns its
 * RealmTimeHeader, and set assigns a new header but throws on a null value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeHeader
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterTimeTypeHeader : MutablePropertyReference1Impl(RealmTime::class.java, "header", "getHeader()Lcom/evmemex/datastore/realm/entity/RealmTimeHeader;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTime).header

    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTime).header = value as RealmTimeHeader }
}
