/*
 * Realm-persisted, Gson-mapped record of a document calculation's payment totals, implementing the
 * mutable payments interface so the totals can be edited in place. Scalar amounts are plain
 * fields. The nested deposit is stored in the protected `_deposit` field, which has the concrete
 * Realm class as its type, and is exposed as the interface-typed `deposit` property, which is
 * delegated to `realmCasted()`.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmDocumentCalculationPayments : MutableDocument.MutableCalculation.MutablePayments, RealmModel {

    /**
     * Reading `_id` before it is assigned throws UninitializedPropertyAccessException, because it
     * is lateinit.
     */
    override lateinit var _id: String

    @SerializedName("amount_paid")
    override var amountPaid: Long = 0

    @SerializedName("amount_paid_excluding_fees")
    override var amountPaidExcludingFees: Long = 0

    @SerializedName("fees_paid")
    override var feesPaid: Long = 0

    @SerializedName("is_fully_paid")
    override var isFullyPaid = false

    @SerializedName("outstanding_balance")
    override var outstandingBalance: Long = 0

    @SerializedName("tip_paid")
    override var tipPaid: Long = 0

    override val immutableInterface: Class<out Entity> = Document.Calculation.Payments::class.java

    protected var _deposit: RealmDocumentCalculationPaymentsDeposit? = null

    @get:SerializedName("deposit")
    @set:SerializedName("deposit")
    override var deposit: MutableDocument.MutableCalculation.MutablePayments.MutableDeposit? by realmCasted()
}
