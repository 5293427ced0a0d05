/*
 * Realm model for a feature adoption prompt, with Gson names mapping the server's JSON keys to its
 * fields. State is exposed as the FeatureAdoption.State enum through RealmEnumDelegate, with a
 * protected String field beside it. _id, revisionId and lastSeenTimeStamp have no serialized name.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.datastore.model.MutableFeatureAdoption
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel

open class RealmFeatureAdoption: MutableFeatureAdoption, RealmModel {

    override val immutableInterface: Class<out Entity> = FeatureAdoption::class.java

    override lateinit var _id: String

    @SerializedName("id")
    override var serverId: String? = null
    override var revisionId: String? = null

    /**
     * Being lateinit, this has no value on a new instance, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var _state: String

    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: FeatureAdoption.State by RealmEnumDelegate(FeatureAdoption.State::class, null)

    @SerializedName("priority")
    override var priority: Int = 0
    @SerializedName("image")
    override var imageUrl: String? = null
    @SerializedName("title")
    override var title: String = ""
    @SerializedName("main_text")
    override var mainText: String = ""
    @SerializedName("action_text")
    override var actionText: String = ""
    @SerializedName("secondary_action_text")
    override var secondaryActionText: String? = null
    @SerializedName("action_url")
    override var actionUrl: String = ""
    @SerializedName("feature_id")
    override var featureId: String? = null
    @SerializedName("type")
    override var type: String = ""
    /**
     * Every property has a default, so Gson can use the no-argument constructor. A key missing
     * from the JSON keeps its default here: dismiss allowed, snooze off, dismiss after action on.
     */
    @SerializedName("allow_dismiss")
    override var allowDismiss: Boolean = true
    @SerializedName("allow_snooze")
    override var allowSnooze: Boolean = false
    @SerializedName("dismiss_on_action")
    override var dismissOnAction: Boolean = true
    /**
     * With no SerializedName, Gson uses the field name itself, and the value starts at 0.
     */
    override var lastSeenTimeStamp: Long = 0L
}
