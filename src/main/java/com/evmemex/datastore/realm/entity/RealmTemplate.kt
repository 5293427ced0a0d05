package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import io.realm.RealmModel

/**
 * The document template of the rendering settings. Every field is lateinit; the model's init
 * block gives a new template its defaults.
 */
open class RealmTemplate : MutableDocumentPresetSettings.MutableRendering.MutableTemplate, RealmModel {
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.Rendering.Template::class.java

    override lateinit var _id: String

    @SerializedName("style")
    override lateinit var style: String

    @SerializedName("style_v2")
    override lateinit var styleV2: String

    @SerializedName("background")
    override lateinit var background: String

    @SerializedName("color")
    override lateinit var color: String

    @SerializedName("header")
    override lateinit var header: String
}
