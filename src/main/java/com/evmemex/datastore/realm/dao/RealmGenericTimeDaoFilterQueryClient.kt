/*
 * Gives get and set access to the client field of RealmTimeContentBillingClient as a mutable
 * property reference, casting each receiver before it reads or writes the field.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.realm.entity.RealmTimeContentBillingClient
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmGenericTimeDaoFilterQueryClient : MutablePropertyReference1Impl(RealmTimeContentBillingClient::class.java, "client", "getClient()Lcom/evmemex/datastore/model/Client;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmTimeContentBillingClient).client

    /**
     * The cast is to Client?, so null is accepted here and stored as-is.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmTimeContentBillingClient).client = value as Client? }
}
