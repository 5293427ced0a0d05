/*
 * Exposes the billingClient field of RealmTimeContent as a mutable property reference, reading and
 * writing it through an untyped receiver that is cast to RealmTimeContent first.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmTimeContent
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryBillingClient : MutablePropertyReference1Impl(RealmTimeContent::class.java, "billingClient", "getBillingClient()Lcom/evmemex/datastore/realm/entity/RealmTimeContentBillingClient;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTimeContent).billingClient

    /**
     * A null value fails the cast to a non-null type and throws, so this setter cannot clear the
     * field.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTimeContent).billingClient = value as RealmTimeContentBillingClient }
}
