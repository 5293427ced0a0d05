/*
 * Realm-stored record for an internally linked document: a local primary key, the date it was
 * added, and optional server, revision and local references. Gson fills fields from the JSON keys
 * given by SerializedName. The enum type is a delegated property, so the string _type is its
 * stored field.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
@Suppress("PropertyName")
open class RealmInternalLinkedDocument :
    MutableDocument.MutableInternalLinkedDocument,
    RealmModel
{
    // Names the read-only interface that this mutable Realm class stands for.
    override val immutableInterface: Class<out Entity> = Document.InternalLinkedDocument::class.java

    @PrimaryKey
    override lateinit var _id: String

    @SerializedName("date_added")
    override lateinit var dateAdded: Date

    // Takes the JSON key "id", which is kept apart from the local primary key _id.
    @SerializedName("id")
    override var referencedServerId: String? = null

    @SerializedName("revision_id")
    override var referencedRevisionId: String? = null

    // Has no SerializedName, unlike the server and revision references above it.
    override var referencedLocalId: String? = null

    // The delegated type below has no backing field of its own, so this string is the stored form
    // of the type.
    protected lateinit var _type: String

    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type: DocumentType by RealmEnumDelegate(DocumentType::class, null)
}
