/*
 * Reads and writes RealmClientContent.billingName through a mutable property reference, casting
 * the untyped receiver to RealmClientContent before touching the field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmClientContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryBillingName : MutablePropertyReference1Impl(RealmClientContent::class.java, "billingName", "getBillingName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmClientContent).billingName

    /**
     * Casting to a non-null String makes a null value throw instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmClientContent).billingName = value as String }
}
