/*
 * Realm-persisted top-level settings record implementing MutableSettings, holding header, links
 * and content as nested Realm objects along with its identifiers and a dirty flag.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.Settings
import io.realm.RealmModel

open class RealmSettings : MutableSettings, RealmModel {

    /**
     * The local key maps to "local_id", which keeps the "id" value separate in serverId, and
     * serverId stays null until one is set.
     */
    @SerializedName("local_id")
    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null

    @SerializedName("revision_id")
    override var revisionId: String? = null

    @SerializedName("header")
    override lateinit var header: RealmCommonHeader

    @SerializedName("links")
    override lateinit var links: RealmReadOnlySettings

    @SerializedName("content")
    override lateinit var content: RealmSettingsContent

    override val immutableInterface: Class<out Entity> = Settings::class.java

    override var _isDirty: Boolean = false
}
