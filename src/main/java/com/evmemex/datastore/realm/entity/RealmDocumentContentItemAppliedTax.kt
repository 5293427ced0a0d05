/*
 * Stores one tax applied to a document line item as a Realm object, with Gson names for its JSON
 * keys; these objects fill the item's appliedTaxes list.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel

open class RealmDocumentContentItemAppliedTax : MutableDocument.MutableContent.MutableItem.MutableAppliedTax, RealmModel {

    override val immutableInterface: Class<out Entity> = Document.Content.Item.AppliedTax::class.java

    @Suppress("PropertyName")
    override lateinit var _id: String

    /**
     * taxId starts as an empty string and rate as 0.0 until values are assigned.
     */
    @SerializedName("tax_id")
    override var taxId: String = ""

    @SerializedName("rate")
    override var rate: Double = 0.0

    @SerializedName("reverse_charge")
    override var reverseCharge: Boolean = false
}
