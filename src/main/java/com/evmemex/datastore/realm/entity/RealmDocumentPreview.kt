/*
 * Stores a document preview as a Realm object that Gson can fill from JSON. It links to one
 * content object and one header object, and it records the server, local and revision ids of the
 * document the preview refers to.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel

open class RealmDocumentPreview : MutableDocument.MutableDocumentPreview, RealmModel {

    override lateinit var _id: String

    /**
     * The JSON key id fills this field, not _id.
     */
    @SerializedName("id")
    override var referencedServerId: String? = null

    @SerializedName("reference_local_id")
    override var referencedLocalId: String? = null

    @SerializedName("revision_id")
    override var referencedRevisionId: String? = null

    @SerializedName("content")
    override lateinit var content: RealmDocumentPreviewContent

    @SerializedName("header")
    override lateinit var header: RealmDocumentPreviewHeader

    override val immutableInterface: Class<out Entity> = Document.DocumentPreview::class.java

}
