/*
 * Realm row describing a file, keyed by a local id and carrying its URI, MIME type, size, remote
 * URL, name and server id, with Gson names matching the JSON keys.
 */
package com.evmemex.datastore.realm.entity

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableFile
import com.evmemex.datastore.realm.realmUri
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

open class RealmFile : MutableFile, RealmModel {
    protected var _uri: String? = null

    override val immutableInterface: Class<out Entity> = File::class.java

    @PrimaryKey
    @SerializedName("local_id")
    override lateinit var _id: String

    // Stored as a string in _uri
    override var uri: Uri? by realmUri()
    @SerializedName("mime_type")
    override var mimeType: String? = null
    @SerializedName("size")
    override var size: Long? = null
    @SerializedName("url")
    override var url: String? = null
    override var name: String? = null
    /**
     * JSON "id" lands here, not in the primary key, which maps from "local_id", so server and
     * local identities stay separate.
     */
    @SerializedName("id")
    override var serverId: String? = null
}
