/*
 * Holds a document's computed money figures as a Realm-storable object: totals, labor and parts
 * subtotals, tax, discount, withholding and reverse-charge amounts and a truncated flag, each
 * mapped to a JSON key by Gson annotations. Line items and tax entries are exposed as
 * interface-typed lists through RealmListDelegate, next to protected RealmList fields of the same
 * entity classes, and payments is a nested Realm object. It is the mutable counterpart of
 * Document.Calculation, which immutableInterface reports.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel

open class RealmDocumentCalculation :
    MutableDocument.MutableCalculation,
    RealmModel {
    override val immutableInterface: Class<out Entity> = Document.Calculation::class.java

    /**
     * Being lateinit, reading _id or payments before they are assigned throws
     * UninitializedPropertyAccessException, so a new instance needs both set before use.
     */
    override lateinit var _id: String

    /**
     * The Gson name is put on the getter and setter because a delegated property has no backing
     * field to carry the annotation.
     */
    @get:SerializedName("items")
    @set:SerializedName("items")
    override var items: List<Document.Calculation.Item> by RealmListDelegate(RealmDocumentCalculationItem::class, null)

    @SerializedName("payments")
    override lateinit var payments: RealmDocumentCalculationPayments

    protected lateinit var _items: RealmList<RealmDocumentCalculationItem>

    protected lateinit var _taxes: RealmList<RealmDocumentCalculationTax>

    @get:SerializedName("taxes")
    @set:SerializedName("taxes")
    override var taxes: List<Document.Calculation.Tax> by RealmListDelegate(RealmDocumentCalculationTax::class, null)

    @SerializedName("sub_total")
    override var subTotal: Long = 0L

    @SerializedName("subtotal_labor")
    override var subTotalLabor: Long = 0L

    @SerializedName("subtotal_parts")
    override var subTotalParts: Long = 0L

    @SerializedName("total")
    override var total: Long = 0L

    @SerializedName("total_discount")
    override var totalDiscount: Long = 0L

    @SerializedName("total_labor")
    override var totalLabor: Long = 0L

    @SerializedName("total_parts")
    override var totalParts: Long = 0L

    @SerializedName("total_payable")
    override var totalPayable: Long = 0L

    @SerializedName("total_reverse_charge_tax")
    override var totalReverseChargeTax: Long = 0L

    @SerializedName("total_tax")
    override var totalTax: Long = 0L

    @SerializedName("truncated")
    override var truncated: Boolean = false

    @SerializedName("subtotal_withholding")
    override var withholdingTaxSubTotal: Long = 0L

    @SerializedName("total_withholding")
    override var withholdingTaxTotal: Long = 0L
}
