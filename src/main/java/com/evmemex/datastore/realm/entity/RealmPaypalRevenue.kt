/*
 * Holds the thirty-day PayPal revenue amount as a Realm object, the concrete type stored behind
 * the paypalRevenue property of RealmPaymentsRevenue.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenue
import io.realm.RealmModel

open class RealmPaypalRevenue : MutablePaymentsRevenue.MutablePaypalRevenue, RealmModel {
    override val immutableInterface: Class<out Entity> = PaymentsRevenue.PaypalRevenue::class.java

    override lateinit var _id: String

    /**
     * Defaults to 0 until an amount is assigned.
     */
    @SerializedName("last_30_days")
    override var last30DaysAmount: Long = 0L
}
