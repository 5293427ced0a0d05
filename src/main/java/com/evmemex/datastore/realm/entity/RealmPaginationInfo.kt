package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaginationInfo
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxyInterface
import io.realm.internal.RealmObjectProxy

/**
 * Paging state for one entity type, exposed as PaginationInfo.
 */
open class RealmPaginationInfo : RealmModel,
        com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxyInterface,
        MutablePaginationInfo {

    @JvmField
    var _id: String? = null

    /**
     * String column paired with the delegated entityType below. get_entityType throws while it is
     * null.
     */
    @JvmField
    protected var _entityType: String? = null

    protected fun get_entityType(): String {
        return `realmGet$_entityType`() ?: throw UninitializedPropertyAccessException("lateinit property _entityType has not been initialized")
    }

    protected fun set_entityType(value: String) {
        `realmSet$_entityType`(value)
    }

    // JVM accessor names kept apart from the explicit getEntityType/setEntityType below
    @get:JvmName("entityTypeValue")
    @set:JvmName("entityTypeValue")
    private var entityType by RealmEnumDelegate(PaginationInfo.EntityType::class, null)

    override fun getEntityType(): PaginationInfo.EntityType = entityType
    override fun setEntityType(type: PaginationInfo.EntityType) {
        entityType = type
    }

    /**
     * Nullable, and its setter also accepts null, unlike the non-null setters on the other
     * entities here.
     */
    private var nextPageUrl: String? = null

    override fun getNextPageUrl(): String? {
        return `realmGet$nextPageUrl`()
    }

    override fun setNextPageUrl(value: String?) {
        `realmSet$nextPageUrl`(value)
    }

    /**
     * Starts true, both here and in init, and stays true until setNeverFetched(false) is called.
     */
    private var neverFetched: Boolean = true

    /**
     * Sits below neverFetched, so it runs after that field's initializer. Context injection
     * happens before the realmSet$ call, so a proxy receives the default too.
     */
    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$neverFetched`(true)
    }

    override fun getImmutableInterface(): Class<out Entity> {
        return PaginationInfo::class.java
    }

    /**
     * Throws UninitializedPropertyAccessException until set_id has stored a value.
     */
    override fun get_id(): String {
        return `realmGet$_id`() ?: throw UninitializedPropertyAccessException("lateinit property _id has not been initialized")
    }

    fun set_id(value: String) {
        `realmSet$_id`(value)
    }

    override fun getNeverFetched(): Boolean {
        return `realmGet$neverFetched`()
    }

    override fun setNeverFetched(value: Boolean) {
        `realmSet$neverFetched`(value)
    }

    override fun `realmGet$_entityType`(): String? {
        return _entityType
    }

    override fun `realmGet$_id`(): String? {
        return _id
    }

    override fun `realmGet$neverFetched`(): Boolean {
        return neverFetched
    }

    override fun `realmGet$nextPageUrl`(): String? {
        return nextPageUrl
    }

    override fun `realmSet$_entityType`(value: String?) {
        _entityType = value
    }

    override fun `realmSet$_id`(value: String?) {
        _id = value
    }

    override fun `realmSet$neverFetched`(value: Boolean) {
        neverFetched = value
    }

    override fun `realmSet$nextPageUrl`(value: String?) {
        nextPageUrl = value
    }

}
