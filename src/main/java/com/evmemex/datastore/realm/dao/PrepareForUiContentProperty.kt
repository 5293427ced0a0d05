/*
 * Hand-built mutable property reference for RealmTime.content, reading and writing the field
 * through direct casts on the receiver and value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The descriptor string names the getter this reference stands for.
 */
internal object PrepareForUiContentProperty : MutablePropertyReference1Impl(RealmTime::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmTimeContent;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTime).content
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTime).content = value as RealmTimeContent
    }
}
