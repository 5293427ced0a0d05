/*
 * Realm-persisted, Gson-mapped tax line of a document calculation, where each field maps
 * one-to-one to its serialized JSON key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel

open class RealmDocumentCalculationTax : MutableDocument.MutableCalculation.MutableTax, RealmModel {

    override lateinit var _id: String

    @SerializedName("rate")
    override var rate: Double = 0.0

    @SerializedName("reverse_charge_total")
    override var reverseChargeTotal: Long = 0

    @SerializedName("sub_total")
    override var subTotal: Long = 0

    /**
     * Uses an empty string rather than null as its default, so the Kotlin property stays non-null
     * before any tax id is set.
     */
    @SerializedName("tax_id")
    override var taxId: String = ""

    @SerializedName("total")
    override var total: Long = 0
    override val immutableInterface: Class<out Entity> = Document.Calculation.Tax::class.java
}
