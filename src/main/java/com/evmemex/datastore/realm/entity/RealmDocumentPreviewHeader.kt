/*
 * Persists a preview header whose state and type are enums. Each enum is kept as its name in a
 * protected string field, and the public properties read and write that field through
 * RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.BaseCommonHeader
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmDocumentPreviewHeader :
    MutableDocument.MutableDocumentPreview.MutableDocumentPreviewHeader, RealmModel {

    override lateinit var _id: String

    // Stored enum name backing [state]
    protected lateinit var _state: String

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: BaseCommonHeader.State by RealmEnumDelegate(BaseCommonHeader.State::class, null)

    // Stored enum name backing [type]
    protected lateinit var _type: String

    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type: DocumentType by RealmEnumDelegate(DocumentType::class, null)

    override val immutableInterface: Class<out Entity> =
        Document.DocumentPreview.DocumentPreviewHeader::class.java

}
