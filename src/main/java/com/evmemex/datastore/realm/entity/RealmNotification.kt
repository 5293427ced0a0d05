/*
 * Stores a notification as a Realm model, with Gson keys for the server fields, and exposes it
 * through MutableNotification. The enum properties deleteStatus and state are declared through
 * RealmEnumDelegate. Each has a nullable string backing field, reached by protected get_/set_
 * helpers that go through the matching realmGet$/realmSet$ pair. Every other stored field has its
 * own realmGet$/realmSet$ pair over the Kotlin property. The init block injects the proxy context
 * for a RealmObjectProxy, then sets the three text fields to empty strings; _id and effectiveDate
 * get no default.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableNotification
import com.evmemex.datastore.model.Notification
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.com_evmemex_datastore_realm_entity_RealmNotificationRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import java.util.Date

open class RealmNotification : RealmModel,
        com_evmemex_datastore_realm_entity_RealmNotificationRealmProxyInterface,
        MutableNotification {

    override lateinit var _id: String

    /**
     * Filled from the JSON key id, which is kept apart from the local _id.
     */
    @SerializedName("id")
    override var serverId: String? = null

    override var revisionId: String? = null

    override val immutableInterface: Class<out Entity> get() {
        return Notification::class.java
    }


    @JvmField
    protected var _deleteStatus: String? = null

    /**
     * Mirrors lateinit: a null backing string, as before any assignment, makes this throw instead
     * of returning null.
     */
    protected fun get_deleteStatus(): String {
        return `realmGet$_deleteStatus`() ?: throw UninitializedPropertyAccessException("lateinit property _deleteStatus has not been initialized")
    }

    /**
     * Writes through realmSet$ rather than the field, so a proxy override receives the value.
     */
    protected fun set_deleteStatus(value: String) {
        `realmSet$_deleteStatus`(value)
    }

    // JVM accessor names kept apart from the explicit getDeleteStatus/setDeleteStatus below
    override var deleteStatus: DeletableEntity.DeleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)


    @JvmField
    protected var _state: String? = null

    /**
     * Same null check as get_deleteStatus, applied to the state string.
     */
    protected fun get_state(): String {
        return `realmGet$_state`() ?: throw UninitializedPropertyAccessException("lateinit property _state has not been initialized")
    }

    protected fun set_state(value: String) {
        `realmSet$_state`(value)
    }

    // JVM accessor names kept apart from the explicit getState/setState below
    @get:SerializedName("state")
    @set:SerializedName("state")
    override var state: Notification.State by RealmEnumDelegate(Notification.State::class, null)

    /**
     * No default is given in init, so on a plain instance, reading effectiveDate directly or
     * through realmGet$effectiveDate before it is set throws UninitializedPropertyAccessException.
     */
    @SerializedName("effective_date")
    override lateinit var effectiveDate: Date

    @SerializedName("main_text")
    override lateinit var mainText: String

    @SerializedName("aux_text")
    override lateinit var auxText: String

    @SerializedName("action_url")
    override lateinit var actionUrl: String


    override fun `realmGet$_deleteStatus`(): String? {
        return _deleteStatus
    }

    override fun `realmGet$_id`(): String? {
        return _id
    }

    override fun `realmGet$_state`(): String? {
        return _state
    }

    override fun `realmGet$actionUrl`(): String? {
        return actionUrl
    }

    override fun `realmGet$auxText`(): String? {
        return auxText
    }

    override fun `realmGet$effectiveDate`(): Date? {
        return effectiveDate
    }

    override fun `realmGet$mainText`(): String? {
        return mainText
    }

    override fun `realmGet$revisionId`(): String? {
        return revisionId
    }

    override fun `realmGet$serverId`(): String? {
        return serverId
    }

    override fun `realmSet$_deleteStatus`(value: String?) {
        _deleteStatus = value
    }

    override fun `realmSet$_id`(value: String) {
        _id = value
    }

    override fun `realmSet$_state`(value: String?) {
        _state = value
    }

    override fun `realmSet$actionUrl`(value: String) {
        actionUrl = value
    }

    override fun `realmSet$auxText`(value: String) {
        auxText = value
    }

    override fun `realmSet$effectiveDate`(value: Date) {
        effectiveDate = value
    }

    override fun `realmSet$mainText`(value: String) {
        mainText = value
    }

    override fun `realmSet$revisionId`(value: String?) {
        revisionId = value
    }

    override fun `realmSet$serverId`(value: String?) {
        serverId = value
    }

    init {
        // Only the text fields get defaults; the enum backing strings stay null, so get_state and
        // get_deleteStatus throw on a fresh instance.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$mainText`("")
        `realmSet$auxText`("")
        `realmSet$actionUrl`("")
    }

}
