/*
 * Holds a Rocket Loans client financing setting in Realm: status, link, currency and amount
 * limits. The status and currency are exposed as an enum and a java.util.Currency through
 * delegates. Each delegate sits beside a protected string property named for it.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCurrency

import io.realm.RealmModel
import io.realm.annotations.RealmClass

import java.util.Currency

@RealmClass
open class RealmRocketLoans : MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans, RealmModel {
    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.ClientFinancing.RocketLoans::class.java

    override lateinit var _id: String

    /**
     * This is non-null and lateinit, so reading it before the entity is filled throws an
     * exception.
     */
    protected lateinit var _status: String
    @get:SerializedName("status") @set:SerializedName("status")
    override var status: CompanySettings.Payments.ClientFinancing.RocketLoans.Status by RealmEnumDelegate(CompanySettings.Payments.ClientFinancing.RocketLoans.Status::class, null)

    @SerializedName("url")
    override lateinit var url: String

    protected lateinit var _currencyCode: String
    @get:SerializedName("currency_code") @set:SerializedName("currency_code")
    override var currencyCode: Currency by realmCurrency()

    /**
     * Both amounts read 0 until they are set.
     */
    @SerializedName("amount_minimum") override var amountMinimum: Long = 0
    @SerializedName("amount_maximum") override var amountMaximum: Long = 0
}
