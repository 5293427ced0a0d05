/*
 * Keeps a bank transfer revenue figure as a Realm-storable object holding an id and one
 * whole-number amount.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenue
import io.realm.RealmModel

open class RealmBankTransferRevenue : MutablePaymentsRevenue.MutableBankTransferRevenue,
    RealmModel {

    override val immutableInterface: Class<out Entity> = PaymentsRevenue.BankTransferRevenue::class.java

    override lateinit var _id: String

    /**
     * Mapped to the JSON key last_30_days and starts at 0 until set.
     */
    @SerializedName("last_30_days")
    override var last30DaysAmount: Long = 0L
}
