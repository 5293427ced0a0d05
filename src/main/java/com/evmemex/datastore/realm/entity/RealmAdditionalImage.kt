/*
 * Saves an additional image of a document preset's rendering settings in Realm. Width and height
 * map straight from JSON, and the file is kept as a RealmFile reference behind the realmCasted
 * delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class RealmAdditionalImage
    : MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage
    , RealmModel {
    @PrimaryKey override lateinit var _id: String
    @SerializedName("height") override var height: Int = 0
    @SerializedName("width") override var width: Int = 0

    // Realm-backed storage for file
    protected lateinit var _file: RealmFile

    @get:SerializedName("file")
    override var file: File
        by realmCasted()

    // Realm does not store this; it tells callers which immutable interface this record stands
    // for.
    @Ignore
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.Rendering.AdditionalImage::class.java

}
