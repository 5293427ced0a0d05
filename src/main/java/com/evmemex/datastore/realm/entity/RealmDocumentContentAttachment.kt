/*
 * Realm-persisted, Gson-mapped attachment of a document's content, with an optional title and
 * description. The file is stored in the protected `_file` field as a concrete RealmFile and
 * exposed as the non-null interface type File through `file`, which is delegated to
 * `realmCasted()`.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmDocumentContentAttachment : MutableDocument.MutableContent.MutableAttachment, RealmModel {

    override lateinit var _id: String

    @SerializedName("description")
    override var description: String? = null

    @SerializedName("title")
    override var title: String? = null

    protected lateinit var _file: RealmFile

    @get:SerializedName("file")
    @set:SerializedName("file")
    override var file: File by realmCasted()

    /**
     * Names the read-only Document.Content.Attachment interface as this entity's immutable
     * counterpart.
     */
    override val immutableInterface: Class<out Entity> = Document.Content.Attachment::class.java
}
