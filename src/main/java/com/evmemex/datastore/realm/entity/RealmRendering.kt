/*
 * Realm-persisted rendering part of a document preset, used through
 * MutableDocumentPresetSettings.MutableRendering and read by Gson under the annotated snake_case
 * keys. Logo, remittance and additionalImage are delegated properties typed by their mutable
 * interfaces, and each is paired with a protected underscore-prefixed field of the concrete Realm
 * class.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmRendering : MutableDocumentPresetSettings.MutableRendering, RealmModel {

    @SerializedName("labels")
    override lateinit var labels: RealmLabels

    @SerializedName("template")
    override lateinit var template: RealmTemplate

    /**
     * Names the read-only model interface that matches this entity, and it has no JSON key.
     */
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings.Rendering::class.java

    override lateinit var _id: String

    protected var _logo: RealmLogo? = null

    /**
     * The key is put on both accessors because a delegated property has no backing field to
     * annotate.
     */
    @get:SerializedName("logo")
    @set:SerializedName("logo")
    override var logo: MutableDocumentPresetSettings.MutableRendering.MutableLogo? by realmCasted()

    protected lateinit var _remittance: RealmRemittance

    @get:SerializedName("remittance")
    @set:SerializedName("remittance")
    override var remittance: MutableDocumentPresetSettings.MutableRendering.MutableRemittance? by realmCasted()

    protected var _additionalImage: RealmAdditionalImage? = null

    @get:SerializedName("additional_image")
    @set:SerializedName("additional_image")
    override var additionalImage: MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage? by realmCasted()
}
