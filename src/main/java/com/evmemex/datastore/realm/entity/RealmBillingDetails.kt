/*
 * Holds Realm-stored billing details: a full price in whole Long units and a currency. Gson keys
 * are declared on the Kotlin properties. The currency is exposed as java.util.Currency through
 * realmCurrency(), alongside the protected field _currencyCode.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableBillingDetails
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import java.util.Currency

open class RealmBillingDetails: MutableBillingDetails, RealmModel {

    override lateinit var _id: String

    /**
     * The price defaults to 0 until it is assigned.
     */
    @SerializedName("full_price")
    override var fullPrice: Long = 0L

    protected lateinit var _currencyCode: String

    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency by realmCurrency()


    /**
     * Points to the nested immutable type SubscriptionDetails.CurrentPlan.BillingDetails.
     */
    override val immutableInterface = SubscriptionDetails.CurrentPlan.BillingDetails::class.java

}
