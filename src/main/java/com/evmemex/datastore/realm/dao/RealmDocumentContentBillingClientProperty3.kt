/*
 * Property reference to the client of a RealmDocumentContentBilling, typed as the model Client.
 * Both get and set work by casting the receiver and the value.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmDocumentContentBillingClientProperty3 : MutablePropertyReference1Impl(RealmDocumentContentBilling::class.java, "client", "getClient()Lcom/evmemex/datastore/model/Client;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmDocumentContentBilling).client
    }

    /**
     * The value must be a non-null Client and the receiver a RealmDocumentContentBilling, or the
     * cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmDocumentContentBilling).client = value as Client
    }

}
