/*
 * Stores a canvas configuration as a Realm object whose text, image, call-to-action and layout
 * fields map to JSON keys through Gson annotations. Scalar fields are plain nullable properties.
 * The two nested lists are exposed as model-typed lists through RealmListDelegate, each beside a
 * protected RealmList of the concrete Realm entity.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCanvas
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel

/**
 * Kept open because Realm subclasses its model classes; implementing RealmModel instead of
 * extending a Realm base class leaves the superclass unused.
 */
open class RealmCanvasConfig : MutableCanvas.MutableCanvasConfig, RealmModel {

    override val immutableInterface: Class<out Entity> = Canvas.CanvasConfig::class.java

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    @SerializedName("header")
    override var header: String? = null

    @SerializedName("image_uri")
    override var image: String? = null

    @SerializedName("title")
    override var title: String? = null

    @SerializedName("subtitle")
    override var subtitle: String? = null

    @SerializedName("body")
    override var bodyText: String? = null

    @SerializedName("footer")
    override var footer: String? = null

    @SerializedName("cta_info")
    override var ctaInfo: String? = null

    @SerializedName("cta_1_label")
    override var primaryButtonText: String? = null

    @SerializedName("cta_1_uri")
    override var primaryButtonAction: String? = null

    @SerializedName("cta_2_label")
    override var secondaryButtonText: String? = null

    @SerializedName("cta_2_uri")
    override var secondaryButtonAction: String? = null

    /**
     * Gson keeps this default of true when it builds the object through its no-argument
     * constructor and the JSON has no "dismissible" key.
     */
    @SerializedName("dismissible")
    override var isDismissible: Boolean = true

    @SerializedName("variant_type")
    override var variantType: String? = null

    // Realm-managed storage behind the ctaPlans delegate
    protected lateinit var _ctaPlans: RealmList<RealmCtaPlan>

    @get:SerializedName("cta_plans")
    @set:SerializedName("cta_plans")
    override var ctaPlans: List<Canvas.CtaPlan> by RealmListDelegate<RealmCtaPlan, Canvas.CtaPlan>(RealmCtaPlan::class, null)

    // Realm-managed storage behind the bodyList delegate
    protected lateinit var _bodyList: RealmList<RealmCanvasEntry>

    @get:SerializedName("body_list")
    @set:SerializedName("body_list")
    override var bodyList: List<Canvas.CanvasEntry> by RealmListDelegate<RealmCanvasEntry, Canvas.CanvasEntry>(RealmCanvasEntry::class, null)
}
