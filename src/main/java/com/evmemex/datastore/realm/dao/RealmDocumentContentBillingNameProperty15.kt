/*
 * Property reference to the name of a RealmDocumentContentBilling, read and written by casting the
 * receiver directly.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmDocumentContentBillingNameProperty15 : MutablePropertyReference1Impl(RealmDocumentContentBilling::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmDocumentContentBilling).name
    }

    /**
     * A null or non-String value makes the cast throw, so this setter cannot clear the name.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmDocumentContentBilling).name = value as String
    }

}
