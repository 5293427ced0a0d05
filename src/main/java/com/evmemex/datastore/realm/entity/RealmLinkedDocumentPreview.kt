/*
 * Realm-persisted link to another document: the date the link was added and a preview of the
 * linked document, tied to the read-only InternalLinkedDocumentPreview type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmLinkedDocumentPreview: MutableDocument.MutableInternalLinkedDocumentPreview, RealmModel {
    override val immutableInterface: Class<out Entity> = Document.InternalLinkedDocumentPreview::class.java

    override lateinit var _id: String

    @SerializedName("date_added")
    override lateinit var dateAdded: Date

    /**
     * Typed as the concrete RealmDocumentPreview directly, with no casting delegate.
     */
    @SerializedName("document")
    override lateinit var document: RealmDocumentPreview
}
