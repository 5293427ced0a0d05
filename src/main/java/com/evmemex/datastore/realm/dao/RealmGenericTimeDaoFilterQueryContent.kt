/*
 * Exposes RealmTime.content as a mutable property reference, so its RealmTimeContent can be read
 * or replaced through an untyped receiver.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryContent : MutablePropertyReference1Impl(RealmTime::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmTimeContent;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTime).content

    /**
     * A null value or a receiver that is not a RealmTime fails its cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTime).content = value as RealmTimeContent }
}
