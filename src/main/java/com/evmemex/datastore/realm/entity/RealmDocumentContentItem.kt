/*
 * Defines the Realm-stored form of one line item in a document's content. It implements the
 * mutable item model and carries Gson names for its JSON keys. Plain fields such as name, price
 * and quantity map straight to JSON keys. Reference, type, appliedTaxes and discount are exposed
 * through delegates, each declared beside an underscore-prefixed field of a Realm type or String.
 * The item points back to its parent content through pContent, and it holds its taxes as
 * RealmDocumentContentItemAppliedTax objects in a RealmList.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.UnitType
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmList
import io.realm.RealmModel

/**
 * Realm builds proxy subclasses of model classes, so this class has to stay open.
 */
open class RealmDocumentContentItem : MutableDocument.MutableContent.MutableItem, RealmModel {

    override val immutableInterface: Class<out Entity> = Document.Content.Item::class.java

    /**
     * Reading _id before it is assigned throws UninitializedPropertyAccessException, so it must be
     * set before the item is used or saved.
     */
    @Suppress("PropertyName")
    override lateinit var _id: String

    override var pContent: RealmDocumentContent? = null

    /**
     * The JSON key id maps to serverId, not _id, so the local key stays separate from the server's
     * identifier.
     */
    @Suppress("PropertyName")
    @SerializedName("id")
    override var serverId: String? = null

    @SerializedName("name") override var name: String? = null
    @SerializedName("code") override var code: String? = null
    @SerializedName("description") override var description: String? = null
    /**
     * Unit price is held as a whole-number Long while quantity is a Double; both start at zero.
     */
    @SerializedName("unit_price") override var unitPrice: Long = 0
    @SerializedName("qty") override var quantity: Double = 0.0
    @SerializedName("withholding_tax_applies") override var withholdingTaxApplies: Boolean = false

    @get:SerializedName("reference")
    @set:SerializedName("reference")
    override var reference: Reference? by realmCasted()

    @Suppress("PropertyName")
    protected lateinit var _type: String

    @get:SerializedName("unit_type")
    @set:SerializedName("unit_type")
    override var type: UnitType by RealmEnumDelegate(UnitType::class, null)

    @Suppress("PropertyName")
    protected lateinit var _appliedTaxes: RealmList<RealmDocumentContentItemAppliedTax>

    @get:SerializedName("applied_taxes")
    @set:SerializedName("applied_taxes")
    override var appliedTaxes: MutableList<MutableDocument.MutableContent.MutableItem.MutableAppliedTax> by RealmListDelegate(
        RealmDocumentContentItemAppliedTax::class,
        null
    )

    @Suppress("PropertyName")
    protected lateinit var _discount: RealmDiscount

    @get:SerializedName("discount")
    @set:SerializedName("discount")
    override var discount: Discount by realmCasted()

    @Suppress("PropertyName")
    var _reference: RealmReference? = null

    @Suppress("PropertyName")
    override var _isDirty: Boolean = false
}
