/*
 * Holds one message line of a canvas body list as a Realm object, with Gson keys for its text,
 * highlight flag and optional icon URL.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCanvas
import io.realm.RealmModel

open class RealmCanvasEntry : MutableCanvas.MutableCanvasEntry, RealmModel {

    override val immutableInterface: Class<out Entity> = Canvas.CanvasEntry::class.java

    override lateinit var _id: String

    /**
     * Defaults to empty text and no highlight when the JSON leaves these keys out.
     */
    @SerializedName("message")
    override var message : String = ""

    @SerializedName("highlighted")
    override var isHighlighted: Boolean = false

    @SerializedName("icon_url")
    override var iconUrl: String? = null
}
