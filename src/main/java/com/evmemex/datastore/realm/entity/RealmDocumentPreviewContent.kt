/*
 * Holds the document number shown in a preview as a Realm object, which Gson can fill from the
 * doc_number key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel

open class RealmDocumentPreviewContent :
    MutableDocument.MutableDocumentPreview.MutableDocumentPreviewContent, RealmModel {

    override lateinit var _id: String

    @SerializedName("doc_number")
    override lateinit var documentNumber: String

    /**
     * Names the read-only interface that this mutable entity corresponds to.
     */
    override val immutableInterface: Class<out Entity> =
        Document.DocumentPreview.DocumentPreviewContent::class.java

}
