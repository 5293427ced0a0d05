/*
 * Realm-stored subscription details that link a current plan and purchase info. Each public
 * property is a realmCasted delegate typed by its model interface, while a protected field holds
 * the concrete RealmCurrentPlan or RealmPurchaseInfo.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableSubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmSubscriptionDetails: MutableSubscriptionDetails, RealmModel {

    override lateinit var _id: String

    override val immutableInterface: Class<out Entity> = SubscriptionDetails::class.java

    // Realm object backing [currentPlan]
    protected lateinit var _currentPlan: RealmCurrentPlan

    override var currentPlan: SubscriptionDetails.CurrentPlan by realmCasted()

    // Realm object backing [purchaseInfo]
    protected lateinit var _purchaseInfo: RealmPurchaseInfo

    override var purchaseInfo: SubscriptionDetails.PurchaseInfo by realmCasted()
}
