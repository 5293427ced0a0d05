/*
 * Realm-stored purchase details for a subscription that map is_purchasable and paywall_cta from
 * JSON, with SubscriptionDetails.PurchaseInfo as the read-only type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableSubscriptionDetails
import com.evmemex.datastore.model.SubscriptionDetails
import io.realm.RealmModel

open class RealmPurchaseInfo :
    MutableSubscriptionDetails.MutablePurchaseInfo,
    RealmModel {
    override val immutableInterface: Class<out Entity> = SubscriptionDetails.PurchaseInfo::class.java

    override lateinit var _id: String

    /**
     * false and the empty string stay in place when the JSON leaves out these keys.
     */
    @SerializedName("is_purchasable")
    override var isPurchasable: Boolean = false

    @SerializedName("paywall_cta")
    override var paywallCta: String = ""
}
