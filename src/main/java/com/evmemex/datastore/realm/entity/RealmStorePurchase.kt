/*
 * Realm-persisted mutable store purchase. Each String field is lateinit, so it must be assigned
 * before its first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableStorePurchase
import com.evmemex.datastore.model.StorePurchase
import io.realm.RealmModel

open class RealmStorePurchase : MutableStorePurchase, RealmModel {

    override val immutableInterface: Class<out Entity> = StorePurchase::class.java

    override lateinit var _id: String
    override lateinit var purchaseIntentId: String
    override lateinit var purchaseIntentNonce: String
    override lateinit var purchaseIntentSku: String
    /**
     * A new purchase counts as non-recurring until this is set.
     */
    override var isRecurring: Boolean = false
}
