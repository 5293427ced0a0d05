/*
 * Stores one line item's share of a document calculation as a Realm object: its item id and its
 * subtotal, total, discount, tax, withholding and reverse-charge amounts, with JSON keys set by
 * Gson annotations. Its tax entries reach callers as a List through RealmListDelegate, which is
 * built on the same tax entity class as the protected _taxes RealmList.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel

open class RealmDocumentCalculationItem :
    MutableDocument.MutableCalculation.MutableItem,
    RealmModel {
    override val immutableInterface: Class<out Entity> = Document.Calculation.Item::class.java

    override lateinit var _id: String

    protected lateinit var _taxes: RealmList<RealmDocumentCalculationTax>

    @SerializedName("item_id")
    override var itemId: String = ""

    @SerializedName("sub_total")
    override var subTotal: Long = 0L

    @SerializedName("total")
    override var total: Long = 0L

    @SerializedName("total_discount")
    override var totalDiscount: Long = 0L

    @SerializedName("total_reverse_charge_tax")
    override var totalReverseChargeTax: Long = 0L

    @SerializedName("total_tax")
    override var totalTax: Long = 0L

    @SerializedName("total_withholding")
    override var totalWithholding: Long = 0L

    @get:SerializedName("taxes")
    @set:SerializedName("taxes")
    override var taxes: List<Document.Calculation.Tax> by RealmListDelegate(RealmDocumentCalculationTax::class, null)
}
