/*
 * Realm record storing company-wide email defaults: two flags plus a general default template and
 * one template each for invoices, estimates, purchase orders, credit memos and statements. Each
 * template is exposed as the interface type MutableEmailTemplate through a realmCasted delegate.
 * It is stored in the protected RealmEmailTemplate field declared just before it. Gson maps each
 * property to its snake_case name.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

/**
 * The underscore-prefixed stored fields break Kotlin naming conventions, so that warning is
 * silenced.
 */
@Suppress("PropertyName")
open class RealmEmailDefaults : MutableCompanySettings.MutableEmailDefaults, RealmModel {
    override lateinit var _id: String

    // Stored templates behind the delegated template properties
    protected var _defaultEmail: RealmEmailTemplate? = null
    /**
     * The name sits on the accessors because the delegated property has no field of its own.
     */
    @get:SerializedName("default")
    @set:SerializedName("default")
    override var defaultEmail: MutableCompanySettings.MutableEmailTemplate? by realmCasted()

    /**
     * Both flags default to false until a stored or parsed value sets them.
     */
    @SerializedName("use_default")
    override var useDefault: Boolean = false

    @SerializedName("include_payment_notification")
    override var includePaymentNotification: Boolean = false

    protected var _invoice: RealmEmailTemplate? = null
    @get:SerializedName("invoice")
    @set:SerializedName("invoice")
    override var invoice: MutableCompanySettings.MutableEmailTemplate? by realmCasted()

    protected var _estimate: RealmEmailTemplate? = null
    @get:SerializedName("estimate")
    @set:SerializedName("estimate")
    override var estimate: MutableCompanySettings.MutableEmailTemplate? by realmCasted()

    protected var _purchaseOrder: RealmEmailTemplate? = null
    @get:SerializedName("purchase_order")
    @set:SerializedName("purchase_order")
    override var purchaseOrder: MutableCompanySettings.MutableEmailTemplate?
            by realmCasted()

    protected var _creditMemo: RealmEmailTemplate? = null
    @get:SerializedName("credit_memo")
    @set:SerializedName("credit_memo")
    override var creditMemo: MutableCompanySettings.MutableEmailTemplate? by realmCasted()

    protected var _statement: RealmEmailTemplate? = null
    @get:SerializedName("statement")
    @set:SerializedName("statement")
    override var statement: MutableCompanySettings.MutableEmailTemplate? by realmCasted()

    /**
     * Fixed at construction, unlike document states, since email defaults do not vary by document
     * type.
     */
    override val immutableInterface: Class<out Entity> = CompanySettings.EmailDefaults::class.java
}
