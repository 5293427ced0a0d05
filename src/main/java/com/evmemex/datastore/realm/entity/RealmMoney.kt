/*
 * Realm-persisted money value: an amount held as a Long and a currency stored as a code string but
 * exposed as java.util.Currency through realmCurrency().
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.Money
import com.evmemex.datastore.model.MutableMoney
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Currency

@RealmClass
internal open class RealmMoney: MutableMoney, RealmModel {
    override val immutableInterface: Class<out Entity> = Money::class.java

    override lateinit var _id: String

    @SerializedName("amount")
    override var amount: Long = 0

    // Currency code string in _currencyCode, exposed as a Currency
    protected lateinit var _currencyCode: String
    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency by realmCurrency()
}
