/*
 * Reads and writes the notes string of RealmTimeContent through a mutable property reference,
 * casting the receiver first; set rejects null because of the non-null String cast.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryNotes : MutablePropertyReference1Impl(RealmTimeContent::class.java, "notes", "getNotes()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTimeContent).notes

    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTimeContent).notes = value as String }
}
