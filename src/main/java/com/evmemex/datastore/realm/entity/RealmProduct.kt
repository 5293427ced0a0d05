/*
 * Realm-stored product record that Gson fills from JSON, joining an identity and sync block to a
 * RealmCommonHeader and a RealmProductContent body. The SerializedName keys decide the mapping, so
 * local_id feeds _id while id feeds serverId. The deleteStatus enum has no field of its own: every
 * read and write passes through a RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableProduct
import com.evmemex.datastore.model.Product
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmProduct :
    MutableProduct,
    RealmModel
{
    // lateinit, so reading _id before JSON or code assigns it throws
    // UninitializedPropertyAccessException.
    @SerializedName("local_id")
    override lateinit var _id: String

    // server id
    @SerializedName("id")
    override var serverId: String? = null

    @SerializedName("revision_id")
    override var revisionId: String? = null

    //sync
    override var _isDirty: Boolean = false

    override val immutableInterface: Class<out Entity> = Product::class.java

    override var deleteStatus: DeletableEntity.DeleteStatus
        get() {
            return deleteStatusDelegate.getValue(this, RealmProduct::deleteStatus)
        }
        set(value) {
            deleteStatusDelegate.setValue(this, RealmProduct::deleteStatus, value)
        }

    // stored value behind deleteStatus
    protected lateinit var _deleteStatus: String

    private val deleteStatusDelegate = RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)

    // header and content are lateinit as well and must be set before their first read.
    @SerializedName("header")
    override lateinit var header: RealmCommonHeader

    @SerializedName("content")
    override lateinit var content: RealmProductContent

}
