/*
 * Holds per-document-type note texts as a Realm model that Gson can also fill from JSON, and
 * exposes them through the mutable notes interface. Each stored field has a realmGet$/realmSet$
 * pair that reads or writes the Kotlin property directly, and a managed proxy subclass can
 * override these pairs. The init block runs after the field initializers. It injects the proxy
 * context when the instance is a RealmObjectProxy, then writes the defaults again through the
 * setters: useDefault true and every note text empty.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import io.realm.RealmModel
import io.realm.com_evmemex_datastore_realm_entity_RealmNotesRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class RealmNotes : RealmModel,
        com_evmemex_datastore_realm_entity_RealmNotesRealmProxyInterface,
        MutableDocumentPresetSettings.MutableNotes {

    /**
     * No default is set in init, so _id must be assigned before it or realmGet$_id is read;
     * otherwise lateinit throws.
     */
    override lateinit var _id: String

    @SerializedName("use_default")
    override var useDefault: Boolean = true

    @SerializedName("default")
    override var defaultNote: String = ""

    @SerializedName("invoice")
    override var invoice: String = ""

    @SerializedName("estimate")
    override var estimate: String = ""

    @SerializedName("purchase_order")
    override var purchaseOrder: String = ""

    @SerializedName("credit_memo")
    override var creditMemo: String = ""

    /**
     * Names the read-only model type that matches this mutable entity.
     */
    override val immutableInterface: Class<out Entity> get() {
        return DocumentPresetSettings.Notes::class.java
    }



    override fun `realmGet$_id`(): String? {
        return _id
    }

    override fun `realmGet$creditMemo`(): String? {
        return creditMemo
    }

    override fun `realmGet$defaultNote`(): String? {
        return defaultNote
    }

    override fun `realmGet$estimate`(): String? {
        return estimate
    }

    override fun `realmGet$invoice`(): String? {
        return invoice
    }

    override fun `realmGet$purchaseOrder`(): String? {
        return purchaseOrder
    }

    override fun `realmGet$useDefault`(): Boolean {
        return useDefault
    }

    override fun `realmSet$_id`(value: String) {
        _id = value
    }

    override fun `realmSet$creditMemo`(value: String) {
        creditMemo = value
    }

    override fun `realmSet$defaultNote`(value: String) {
        defaultNote = value
    }

    override fun `realmSet$estimate`(value: String) {
        estimate = value
    }

    override fun `realmSet$invoice`(value: String) {
        invoice = value
    }

    override fun `realmSet$purchaseOrder`(value: String) {
        purchaseOrder = value
    }

    override fun `realmSet$useDefault`(value: Boolean) {
        useDefault = value
    }

    init {
        // The context is injected before the setter calls below, so a proxy already has it when
        // its overriding setters run.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$useDefault`(true)
        `realmSet$defaultNote`("")
        `realmSet$invoice`("")
        `realmSet$estimate`("")
        `realmSet$purchaseOrder`("")
        `realmSet$creditMemo`("")
    }
}
