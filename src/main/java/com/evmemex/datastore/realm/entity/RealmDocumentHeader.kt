/*
 * Maps a document header between Gson JSON keys and a Realm record that implements the mutable
 * header interface. Plain fields are stored directly, while state and type are enums exposed
 * through RealmEnumDelegate and paired with protected String fields. The id and both dates are
 * lateinit, so each must be assigned before it is read.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.BaseCommonHeader
import com.evmemex.datastore.model.DocumentHeader
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentHeader
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date

open class RealmDocumentHeader : RealmModel, MutableDocumentHeader {

    /**
     * Points to the read-only DocumentHeader interface that this mutable Realm class stands in
     * for.
     */
    override val immutableInterface: Class<out Entity> =
        DocumentHeader::class.java

    @PrimaryKey
    @Required
    override lateinit var _id: String

    @SerializedName("schema_version")
    override var schemaVersion: String = ""

    @SerializedName("original_schema_version")
    override var originalSchemaVersion: String = ""

    // Stored enum value behind the state delegate
    protected lateinit var _state: String

    /**
     * The JSON name is put on the getter and setter because a delegated property's backing field
     * holds the delegate object, not the value.
     */
    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state by RealmEnumDelegate<BaseCommonHeader.State>(
        BaseCommonHeader.State::class, null
    )

    @SerializedName("preferred_schema_version")
    override var preferredSchemaVersion: String?=null

    // Stored enum value behind the type delegate
    protected lateinit var _type: String

    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type by RealmEnumDelegate<DocumentType>(
        DocumentType::class, null
    )

    @SerializedName("updated_date")
    @Required
    override lateinit var updatedDate: Date

    @SerializedName("created_date")
    @Required
    override lateinit var createdDate: Date

    @SerializedName("account_id")
    override var accountId: String?=null
}
