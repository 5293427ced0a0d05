/*
 * Realm record pointing at another entity by local id, server id and revision id, with an enum
 * kind and a dirty flag; the kind is stored as a raw string.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableReference
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.Ignore

open class RealmReference : MutableReference, RealmModel {

    override lateinit var _id: String

    /**
     * New instances start clean.
     */
    override var _isDirty: Boolean = false

    @SerializedName("reference_local_id")
    override var referencedLocalId: String? = null

    @SerializedName("revision_id")
    override var referencedRevisionId: String? = null

    /**
     * Gson maps the JSON id key to the referenced server id here, while _id has no annotation and
     * keeps its own name.
     */
    @SerializedName(value = "id")
    override var referencedServerId: String? = null

    @Ignore
    override val immutableInterface : Class<out Entity> = Reference::class.java

    /**
     * The delegate is ignored by Realm and Gson uses the type key for this enum through the getter
     * and setter annotations.
     */
    @get:SerializedName(value = "type")
    @set:SerializedName(value = "type")
    @delegate:Ignore
    override var type: Reference.Type by RealmEnumDelegate(Reference.Type::class, null)

    // Persisted raw value behind [type]
    @Suppress("unused")
    protected lateinit var _type: String
}
