/*
 * Realm-persisted mutable source-document entity. Its type is kept in a String column and exposed
 * as a DocumentType through RealmEnumDelegate, while the reference fields map straight to JSON
 * keys.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmSourceDocument : MutableDocument.MutableContent.MutableSourceDocument, RealmModel {

    override val immutableInterface: Class<out Entity> = Document.Content.SourceDocument::class.java

    override lateinit var _id: String

    // Stored column behind the enum-typed property that follows it
    protected lateinit var _type: String
    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type: DocumentType by RealmEnumDelegate(DocumentType::class, null)

    /**
     * The JSON key "id" fills referencedServerId, not _id, so the entity's own _id stays separate
     * from the server id it references.
     */
    @SerializedName("id")
    override var referencedServerId: String? = null
    @SerializedName("revision_id")
    override var referencedRevisionId: String? = null
    @SerializedName("local_id")
    override var referencedLocalId: String? = null
    /**
     * Defaults to an empty string, while the three reference ids default to null.
     */
    @SerializedName("triggered_by")
    override var triggeredBy: String? = ""
}
