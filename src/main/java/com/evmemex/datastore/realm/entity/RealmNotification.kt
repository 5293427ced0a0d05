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

/**
 * Realm model for one notification, exposed as Notification. Only mainText, auxText and actionUrl
 * get defaults. The ids, state, delete status and effectiveDate all start null.
 */
open class RealmNotification : RealmModel,
        com_evmemex_datastore_realm_entity_RealmNotificationRealmProxyInterface,
        MutableNotification {

    @JvmField
    var _id: String? = null

    /**
     * Filled from the JSON "id" key and kept separate from the local _id.
     */
    @SerializedName("id")
    private var serverId: String? = null

    private var revisionId: String? = null

    override fun getImmutableInterface(): Class<out Entity> {
        return Notification::class.java
    }

    /**
     * Throws UninitializedPropertyAccessException while no _id has been set, like a lateinit
     * property.
     */
    override fun get_id(): String {
        return `realmGet$_id`() ?: throw UninitializedPropertyAccessException("lateinit property _id has not been initialized")
    }

    fun set_id(value: String) {
        `realmSet$_id`(value)
    }

    override fun getServerId(): String? {
        return `realmGet$serverId`()
    }

    override fun setServerId(value: String?) {
        `realmSet$serverId`(value)
    }

    override fun getRevisionId(): String? {
        return `realmGet$revisionId`()
    }

    override fun setRevisionId(value: String?) {
        `realmSet$revisionId`(value)
    }

    /**
     * String column paired with the delegated deleteStatus below. get_deleteStatus throws while it
     * is null.
     */
    @JvmField
    protected var _deleteStatus: String? = null

    protected fun get_deleteStatus(): String {
        return `realmGet$_deleteStatus`() ?: throw UninitializedPropertyAccessException("lateinit property _deleteStatus has not been initialized")
    }

    protected fun set_deleteStatus(value: String) {
        `realmSet$_deleteStatus`(value)
    }

    // JVM accessor names kept apart from the explicit getDeleteStatus/setDeleteStatus below
    @get:JvmName("deleteStatusValue")
    @set:JvmName("deleteStatusValue")
    private var deleteStatus by RealmEnumDelegate(DeletableEntity.DeleteStatus::class, null)
    override fun getDeleteStatus(): DeletableEntity.DeleteStatus = deleteStatus
    override fun setDeleteStatus(status: DeletableEntity.DeleteStatus) {
        deleteStatus = status
    }


    /**
     * String column paired with the delegated state below. get_state throws while it is null.
     */
    @JvmField
    protected var _state: String? = null

    protected fun get_state(): String {
        return `realmGet$_state`() ?: throw UninitializedPropertyAccessException("lateinit property _state has not been initialized")
    }

    protected fun set_state(value: String) {
        `realmSet$_state`(value)
    }

    // JVM accessor names kept apart from the explicit getState/setState below
    @get:JvmName("stateValue")
    @set:JvmName("stateValue")
    private var state by RealmEnumDelegate(Notification.State::class, null)
    @SerializedName("state")
    override fun getState(): Notification.State = state
    @SerializedName("state")
    override fun setState(state: Notification.State) {
        this.state = state
    }

    /**
     * Public field with no default. getEffectiveDate throws until a date has been stored, so set
     * it before any read.
     */
    @SerializedName("effective_date")
    @JvmField
    var effectiveDate: Date? = null

    @SerializedName("main_text")
    private var mainText: String? = null

    @SerializedName("aux_text")
    private var auxText: String? = null

    @SerializedName("action_url")
    private var actionUrl: String? = null

    override fun getEffectiveDate(): Date {
        return `realmGet$effectiveDate`() ?: throw UninitializedPropertyAccessException("lateinit property effectiveDate has not been initialized")
    }

    override fun setEffectiveDate(date: Date) {
        `realmSet$effectiveDate`(date)
    }

    override fun getMainText(): String? {
        return `realmGet$mainText`()
    }

    /**
     * Declared here rather than overridden, and it takes only non-null text. realmSet$mainText
     * still allows null, hence the nullable getter. The same holds for auxText and actionUrl.
     */
    fun setMainText(value: String) {
        `realmSet$mainText`(value)
    }

    override fun getAuxText(): String? {
        return `realmGet$auxText`()
    }

    fun setAuxText(value: String) {
        `realmSet$auxText`(value)
    }

    override fun getActionUrl(): String? {
        return `realmGet$actionUrl`()
    }

    fun setActionUrl(value: String) {
        `realmSet$actionUrl`(value)
    }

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

    override fun `realmSet$_id`(value: String?) {
        _id = value
    }

    override fun `realmSet$_state`(value: String?) {
        _state = value
    }

    override fun `realmSet$actionUrl`(value: String?) {
        actionUrl = value
    }

    override fun `realmSet$auxText`(value: String?) {
        auxText = value
    }

    override fun `realmSet$effectiveDate`(value: Date?) {
        effectiveDate = value
    }

    override fun `realmSet$mainText`(value: String?) {
        mainText = value
    }

    override fun `realmSet$revisionId`(value: String?) {
        revisionId = value
    }

    override fun `realmSet$serverId`(value: String?) {
        serverId = value
    }

    /**
     * This block sits below the field declarations, so these empty strings replace the nulls
     * declared above. If it were moved above them, the field initializers would run afterwards and
     * the nulls would win.
     */
    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$mainText`("")
        `realmSet$auxText`("")
        `realmSet$actionUrl`("")
    }

}
