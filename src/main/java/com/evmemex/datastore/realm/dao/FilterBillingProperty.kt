/*
 * Mutable property reference to the billing of a RealmDocumentContent, built from its owner class,
 * property name and getter signature: get returns the billing, and set casts receiver then value
 * before writing, so a wrong receiver or a null or non-MutableBilling value fails before anything
 * changes.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FilterBillingProperty : MutablePropertyReference1Impl(RealmDocumentContent::class.java, "billing", "getBilling()Lcom/evmemex/datastore/model/MutableDocument\$MutableContent\$MutableBilling;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmDocumentContent).billing
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmDocumentContent).billing = value as MutableDocument.MutableContent.MutableBilling }
}
