/*
 * Realm-persisted, Gson-mapped deposit figures for a document's payments, with its amounts and
 * percentage held as plain fields. The state is an enum at the interface level but is stored as
 * the `_state` string, and `state` is delegated to RealmEnumDelegate for the State enum class.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmDocumentCalculationPaymentsDeposit : MutableDocument.MutableCalculation.MutablePayments.MutableDeposit, RealmModel {

    override lateinit var _id: String

    @SerializedName("amount_paid")
    override var amountPaid: Long = 0

    @SerializedName("amount_remaining")
    override var amountRemaining: Long = 0

    @SerializedName("percentage")
    override var percentage: Double = 0.0

    @SerializedName("total_amount")
    override var totalAmount: Long = 0

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: Document.Calculation.Payments.Deposit.State by RealmEnumDelegate(Document.Calculation.Payments.Deposit.State::class, null)
    override val immutableInterface: Class<out Entity> = Document.Calculation.Payments.Deposit::class.java

    /**
     * This field is lateinit, so it holds no value until it is assigned, and reading it before
     * then throws.
     */
    protected lateinit var _state: String
}
