/*
 * Hand-built mutable property reference to RealmTimeContent.startDate that reads and writes the
 * field through direct casts.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent

import java.util.Date

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrepareForUiStartDateProperty: MutablePropertyReference1Impl(RealmTimeContent::class.java, "startDate", "getStartDate()Ljava/util/Date;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmTimeContent).startDate
    }

    /**
     * A null value fails the non-null cast to Date and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmTimeContent).startDate = value as Date
    }
}
