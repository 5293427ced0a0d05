/*
 * Realm-stored, Gson-mapped credit card revenue figure that reports
 * PaymentsRevenue.CreditCardRevenue as its read-only model type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenue

import io.realm.RealmModel

open class RealmCreditCardRevenue : MutablePaymentsRevenue.MutableCreditCardRevenue, RealmModel {

    override val immutableInterface: Class<out Entity> = PaymentsRevenue.CreditCardRevenue::class.java

    /**
     * Holds 0 until assigned and maps to the last_30_days JSON key.
     */
    @SerializedName("last_30_days")
    override var last30DaysAmount: Long = 0
    override lateinit var _id: String
}
