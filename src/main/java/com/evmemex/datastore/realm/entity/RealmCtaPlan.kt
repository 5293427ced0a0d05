/*
 * Realm-persisted, mutable form of a call-to-action plan, with JSON keys such as page_title and
 * plan_uuid mapped onto its properties. The class is open and has a no-argument constructor
 * because Realm subclasses model classes for its proxies.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCanvas

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class RealmCtaPlan() : MutableCanvas.MutableCtaPlan, RealmModel {
    /**
     * Realm does not store this field; it links the record to the immutable Canvas.CtaPlan type.
     */
    @Ignore
    override val immutableInterface: Class<out Entity> = Canvas.CtaPlan::class.java

    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    @SerializedName(value = "title")
    override lateinit var title: String

    @SerializedName(value = "subtitle")
    override lateinit var subtitle: String

    @SerializedName(value = "highlight")
    override var highlight: String? = null

    @SerializedName(value = "page_title")
    override lateinit var pageTitle: String

    @SerializedName(value = "uri")
    override lateinit var uri: String

    @SerializedName(value = "plan_uuid")
    override var planUuid: String = ""

    @SerializedName(value = "duration_unit")
    override var durationUnit: String = ""
}
