/*
 * Wraps the TimeType field type of RealmTimeHeader as a mutable property reference whose get and
 * set cast the untyped receiver before they access the field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.entity.RealmTimeHeader
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterTimeTypeType : MutablePropertyReference1Impl(RealmTimeHeader::class.java, "type", "getType()Lcom/evmemex/datastore/model/TimeType;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTimeHeader).type

    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTimeHeader).type = value as TimeType }
}
