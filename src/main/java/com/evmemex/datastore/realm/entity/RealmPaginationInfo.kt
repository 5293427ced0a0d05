/*
 * Keeps paging state for an entity type as a Realm model behind MutablePaginationInfo. entityType
 * is declared through RealmEnumDelegate and backed by the nullable _entityType string, which
 * protected get_/set_ helpers reach through realmGet$/realmSet$. The init block injects the proxy
 * context for a RealmObjectProxy, then sets neverFetched to true through its setter.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaginationInfo
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class RealmPaginationInfo : RealmModel,
        com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxyInterface,
        MutablePaginationInfo {

    override lateinit var _id: String

    @JvmField
    protected var _entityType: String? = null

    /**
     * Throws, as an unset lateinit would, while _entityType is still null, which it is on a fresh
     * instance because init never sets it.
     */
    protected fun get_entityType(): String {
        return `realmGet$_entityType`() ?: throw UninitializedPropertyAccessException("lateinit property _entityType has not been initialized")
    }

    protected fun set_entityType(value: String) {
        `realmSet$_entityType`(value)
    }

    // JVM accessor names kept apart from the explicit getEntityType/setEntityType below
    override var entityType: PaginationInfo.EntityType by RealmEnumDelegate(PaginationInfo.EntityType::class, null)

    /**
     * Null until a value is stored; init writes no default for it.
     */
    override var nextPageUrl: String? = null

    /**
     * Both the initializer and the init block give true; the init block writes it through
     * realmSet$ so that a proxy override receives it.
     */
    override var neverFetched: Boolean = true

    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$neverFetched`(true)
    }

    override val immutableInterface: Class<out Entity> get() {
        return PaginationInfo::class.java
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

    override fun `realmSet$_id`(value: String) {
        _id = value
    }

    override fun `realmSet$neverFetched`(value: Boolean) {
        neverFetched = value
    }

    override fun `realmSet$nextPageUrl`(value: String?) {
        nextPageUrl = value
    }

}
