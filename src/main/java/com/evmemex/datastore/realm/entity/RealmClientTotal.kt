/*
 * Stores how much a client owes, together with its currency, as a Realm record that reports
 * Client.Total as its immutable type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import java.util.Currency

open class RealmClientTotal
    : MutableClient.MutableTotal
        , RealmModel
{
    override val immutableInterface: Class<out Entity> = Client.Total::class.java

    override lateinit var _id: String

    // Realm-stored backing value for currency
    protected lateinit var _currency: String

    // The delegated property has no field of its own, so the JSON key is attached to its getter
    // and setter instead.
    @get:SerializedName("currency_code") @set:SerializedName("currency_code")
    override var currency: Currency by realmCurrency()

    // Starts at zero until a value is assigned.
    @SerializedName("owed")
    override var owed: Long = 0
}
