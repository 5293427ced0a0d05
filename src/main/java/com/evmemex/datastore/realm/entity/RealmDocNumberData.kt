/*
 * Realm-stored, Gson-mapped per-document numbering data implementing MutableDocNumberData, with
 * DocNumberData as its immutable counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import io.realm.RealmModel

open class RealmDocNumberData : MutableDocumentPresetSettings.MutableDocNumber.MutableDocNumberData, RealmModel {
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.DocNumber.DocNumberData::class.java

    override lateinit var _id: String

    /**
     * Starts as an empty string rather than null, so a newly constructed object has a readable
     * prefix.
     */
    @field:SerializedName("prefix")
    override var prefix: String = ""
}
