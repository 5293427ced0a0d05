/*
 * Holds a thirty-day total revenue amount as a Realm object, the concrete type stored behind the
 * paymentsTotalRevenue property of RealmPaymentsRevenue.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenue
import io.realm.RealmModel

open class RealmPaymentsTotalRevenue : MutablePaymentsRevenue.MutablePaymentsTotalRevenue, RealmModel {
    /**
     * Names the read-only interface that matches this mutable Realm class.
     */
    override val immutableInterface: Class<out Entity> = PaymentsRevenue.PaymentsTotalRevenue::class.java

    override lateinit var _id: String

    @SerializedName("last_30_days")
    override var last30DaysAmount: Long = 0L
}
