/*
 * Maps the shared header of a stored entity onto a Realm model that Gson can also read and write,
 * with a snake_case JSON key on each mapped field. It implements MutableCommonHeader, reports
 * CommonHeader as its immutable counterpart, and exposes the state as a BaseCommonHeader.State
 * enum through RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.BaseCommonHeader
import com.evmemex.datastore.model.CommonHeader
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCommonHeader
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import java.util.Date

open class RealmCommonHeader : MutableCommonHeader, RealmModel {

    /**
     * _id, createdDate and updatedDate are lateinit, so reading any of them before it is assigned
     * throws UninitializedPropertyAccessException; schemaVersion is the only lateinit field given
     * a value at construction.
     */
    override lateinit var _id: String

    protected lateinit var _state: String

    @SerializedName("account_id")
    override var accountId: String? = null

    @SerializedName("created_date")
    override lateinit var createdDate: Date

    @SerializedName("preferred_schema_version")
    override var preferredSchemaVersion: String? = null

    @SerializedName("schema_version")
    override lateinit var schemaVersion: String

    @SerializedName("updated_date")
    override lateinit var updatedDate: Date

    override val immutableInterface: Class<out Entity> = CommonHeader::class.java

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: BaseCommonHeader.State by RealmEnumDelegate<BaseCommonHeader.State>(BaseCommonHeader.State::class, null)

    init {

        // Empty string used to prevent non-nullable String property from be set to null.
        schemaVersion = ""
    }
}
