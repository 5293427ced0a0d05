/*
 * Describes an app version notice as a Realm-storable object, made up of a status enum, display
 * texts and a header image, two label and link pairs, and a device-supported flag. Text fields
 * start empty and deviceSupported starts true.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAppVersion
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmAppVersion : MutableAppVersion, RealmModel {

    override val immutableInterface: Class<out Entity> = AppVersion::class.java

    override lateinit var _id: String

    /**
     * Delegated, so it has no backing field in this class; the protected _status string declared
     * below sits alongside it.
     */
    @get:SerializedName("status")
    @set:SerializedName("status")
    override var status: AppVersion.Status by RealmEnumDelegate(AppVersion.Status::class, null)

    @SerializedName("header_image")
    override var image: String = ""

    @SerializedName("title")
    override var title: String = ""

    @SerializedName("message")
    override var message: String = ""

    @SerializedName("footer")
    override var footer: String = ""

    @SerializedName("action_label")
    override var actionLabel: String = ""

    @SerializedName("action_url")
    override var actionUrl: String = ""

    @SerializedName("learn_more_label")
    override var learnMoreLabel: String = ""

    @SerializedName("learn_more_url")
    override var learnMoreUrl: String = ""

    @SerializedName("device_supported")
    override var deviceSupported: Boolean = true

    // Storage fields
    protected lateinit var _status: String

    /**
     * Unlike the fields above, this one has no JSON name annotation, and it starts at 0 until a
     * time in milliseconds is stored.
     */
    override var lastSuggestShownMillis: Long = 0
}
