/*
 * Maps a link to another document onto a Realm model that Gson can read and write, holding that
 * document's local, server and revision ids plus its added and updated dates. It implements
 * MutableLinkedDocument, reports LinkedDocument as its immutable counterpart, and exposes the type
 * as a DocumentType enum through RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableLinkedDocument
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import java.util.Date

open class RealmCommonLinkedDocument : MutableLinkedDocument, RealmModel {

    override lateinit var _id: String

    protected lateinit var _type: String

    @SerializedName("added_date")
    override var addedDate: Date? = null

    @SerializedName("reference_local_id")
    override var referencedLocalId: String? = null

    @SerializedName("revision_id")
    override var referencedRevisionId: String? = null

    /**
     * Takes the JSON key id, so the referenced document's server id stays apart from this row's
     * own _id.
     */
    @SerializedName("id")
    override var referencedServerId: String? = null

    /**
     * Unlike the nullable addedDate, this is lateinit and throws if read before it is set.
     */
    @SerializedName("updated_date")
    override lateinit var updatedDate: Date

    override val immutableInterface: Class<out Entity> = LinkedDocument::class.java

    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type: DocumentType by RealmEnumDelegate<DocumentType>(DocumentType::class, null)
}
