/*
 * Realm record for the remittance part of document preset rendering, holding a show flag and an
 * optional credit card types string, and exposing DocumentPresetSettings.Rendering.Remittance as
 * its read-only type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import io.realm.RealmModel
import io.realm.annotations.Ignore

open class RealmRemittance : MutableDocumentPresetSettings.MutableRendering.MutableRemittance, RealmModel {

    override lateinit var _id: String

    @SerializedName("credit_card_types")
    override var creditCardTypes: String? = null

    /**
     * Defaults to false, so remittance stays hidden until set.
     */
    @SerializedName("show")
    override var show: Boolean = false

    @Ignore
    override val immutableInterface: Class<out Entity> =
            DocumentPresetSettings.Rendering.Remittance::class.java
}
