/*
 * Realm entity for the ACH debit payment settings: a status, a fee percentage with minimum and
 * maximum fees, an optional currency and a payable limit. Status and currency are exposed as typed
 * values through delegates. Each is declared beside a protected String field with an underscored
 * name.
 */
package com.evmemex.datastore.realm.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Currency

@Keep
@RealmClass
open class RealmAchDebit : MutableCompanySettings.MutablePayments.MutableAchDebit, RealmModel {
    @PrimaryKey
    override lateinit var _id: String

    /**
     * This is lateinit with no default, unlike _currencyCode, which is nullable and starts as
     * null.
     */
    protected lateinit var _status: String

    @get:SerializedName("status")
    @set:SerializedName("status")
    override var status: CompanySettings.Payments.AchDebit.Status by RealmEnumDelegate(CompanySettings.Payments.AchDebit.Status::class, null)

    @SerializedName("fees_percentage")
    override var feesPercentage: Double = 0.0

    @SerializedName("fees_minimum")
    override var feesMinimum: Long = 0

    @SerializedName("fees_maximum")
    override var feesMaximum: Long = 0

    protected var _currencyCode: String? = null

    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency? by realmCurrency()

    /**
     * A new object starts with this at 200000, while every fee field starts at zero.
     */
    @SerializedName("max_payable_limit")
    override var maxPayableLimit: Long = 200000

    /**
     * This is not persisted and names the read-only AchDebit interface that matches this entity.
     */
    @Ignore
    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.AchDebit::class.java
}
