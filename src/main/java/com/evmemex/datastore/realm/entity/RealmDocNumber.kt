/*
 * Realm-stored, Gson-mapped numbering settings implementing MutableDocNumber, grouping one
 * RealmDocNumberData per document kind: invoice, estimate, purchase order and credit memo.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import io.realm.RealmModel

open class RealmDocNumber : MutableDocumentPresetSettings.MutableDocNumber, RealmModel {
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.DocNumber::class.java

    override lateinit var _id: String
    /**
     * All four children are lateinit, so reading one before it is set or deserialized throws
     * UninitializedPropertyAccessException.
     */
    @field:SerializedName("invoice")
    override lateinit var invoice: RealmDocNumberData
    @field:SerializedName("estimate")
    override lateinit var estimate: RealmDocNumberData
    @field:SerializedName("purchase_order")
    override lateinit var purchaseOrder: RealmDocNumberData
    @field:SerializedName("credit_memo")
    override lateinit var creditMemo: RealmDocNumberData
}
