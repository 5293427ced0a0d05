/*
 * Stores the header of a time record in Realm: its id, account, creation and update dates, schema
 * versions, state and time type. Both enums are kept as strings in protected fields and are read
 * and written through RealmEnumDelegate. Gson maps each property to its snake_case JSON key.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.BaseCommonHeader
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableTimeHeader
import com.evmemex.datastore.model.TimeHeader
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import java.util.Date

open class RealmTimeHeader : MutableTimeHeader, RealmModel {

    override lateinit var _id : String

    @SerializedName("account_id")
    override var accountId: String? = null

    /**
     * Reading createdDate or updatedDate before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("created_date")
    override lateinit var createdDate: Date

    override val immutableInterface: Class<out Entity> = TimeHeader::class.java

    @SerializedName("preferred_schema_version")
    override var preferredSchemaVersion: String? = null

    // Realm-stored enum names behind the delegated [state] and [type] properties
    protected lateinit var _state: String

    protected lateinit var _type: String

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: BaseCommonHeader.State by RealmEnumDelegate(BaseCommonHeader.State::class, null)

    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type: TimeType by RealmEnumDelegate(TimeType::class, null)

    @SerializedName("updated_date")
    override lateinit var updatedDate: Date

    @SerializedName("schema_version")
    override var schemaVersion: String = ""
}
