/*
 * Property reference to the billing of a RealmDocumentContent. Get returns the field as is, and
 * set casts the value to MutableDocument.MutableContent.MutableBilling.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmDocumentContentBillingProperty2 : MutablePropertyReference1Impl(RealmDocumentContent::class.java, "billing", "getBilling()Lcom/evmemex/datastore/model/MutableDocument\$MutableContent\$MutableBilling;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmDocumentContent).billing
    }

    /**
     * Only a non-null MutableBilling on a RealmDocumentContent receiver gets through the casts;
     * anything else throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmDocumentContent).billing = value as MutableDocument.MutableContent.MutableBilling
    }

}
