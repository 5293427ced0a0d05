/*
 * Hand-built mutable property reference to RealmTime.content, whose get and set cast the receiver
 * and value directly instead of using reflection.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTime
import com.evmemex.datastore.realm.entity.RealmTimeContent

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The name and descriptor arguments match the content getter's JVM signature.
 */
internal object PrepareForUiContentAltProperty : MutablePropertyReference1Impl(RealmTime::class.java, "content", "getContent()Lcom/evmemex/datastore/realm/entity/RealmTimeContent;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTime).content
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTime).content = value as RealmTimeContent
    }
}
