/*
 * Realm-persisted logo placement for document rendering: the image file plus its size and
 * position. The file is held as a concrete RealmFile and exposed as the File model type through
 * realmCasted().
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmLogo: MutableDocumentPresetSettings.MutableRendering.MutableLogo,
    RealmModel
{
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.Rendering.Logo::class.java

    override lateinit var _id: String

    // Stored in _file, exposed through the casting delegate
    protected lateinit var _file: RealmFile
    @get:SerializedName("file")
    @set:SerializedName("file")
    override var file: File by realmCasted()

    // Size and position all default to 0 until set.
    @SerializedName("height")
    override var height: Int = 0

    @SerializedName("width")
    override var width: Int = 0

    @SerializedName("x")
    override var x: Int = 0

    @SerializedName("y")
    override var y: Int = 0
}
