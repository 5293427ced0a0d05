/*
 * Defines a Realm-stored canvas that can be edited, with a config, a name, an optional plan and a
 * type. Each has a Gson key. Tracking entries are exposed as a MutableList through
 * RealmListDelegate, next to the protected RealmList field _tracking.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.KeyValueNullable
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCanvas
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel

open class RealmCanvas: MutableCanvas, RealmModel {

    override lateinit var _id: String

    @SerializedName("tracking")
    protected lateinit var _tracking: RealmList<RealmKeyValueNullable>

    /**
     * Reading canvasConfig before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("canvas_config")
    override lateinit var canvasConfig: RealmCanvasConfig

    @SerializedName("name")
    override var name: String = ""

    /**
     * The property is named plan, but its JSON key is plan_id. It is the only nullable field here.
     */
    @SerializedName("plan_id")
    override var plan: String? = null

    @SerializedName("type")
    override var type: String = ""


    override val immutableInterface = Canvas::class.java

    /**
     * Uses RealmKeyValueNullable as the element class for the tracking list.
     */
    override var tracking: MutableList<KeyValueNullable> by RealmListDelegate(RealmKeyValueNullable::class, null)

}
