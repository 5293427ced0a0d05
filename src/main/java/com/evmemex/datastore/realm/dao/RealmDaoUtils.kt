/*
 * Supplies default Realm query and write helpers for DAO implementations. Implementers provide the
 * column names, the query factory, the Realm class and the store hooks. The extension functions
 * build filtered queries, upsert entities and route cascade deletes to entityClassInfo. Storing
 * runs an optional mutation, then onBeforeStore and ensureBacklinks on every entity, before one
 * insertOrUpdate call. insertOrUpdate, like any Realm write, needs an open write transaction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.Dao
import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.EphemeralDao
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.equalTo
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

interface RealmDaoUtils<E : Entity, ME : MutableEntity, RE : RealmModel> : Dao<E, ME>, EphemeralDao {

    val realmHelper: RealmHelper

    val entityClassInfo: EntityClassInfo<E>

    val primaryKeyColumnName: String

    val serverPrimaryKeyColumnName: String?

    fun isInCommittableMode(): Boolean

    val uniquePropertyColumnName: String?

    val queryCreator: (Realm) -> RealmQuery<RE>

    val entityClass: Class<RE>

    val onBeforeStore: ME.() -> Unit

    val onBeforeCommit: ME.() -> Unit

    fun addKey(key: String)

    fun removeKey(key: String)

    fun addKeyForDelete(key: String)

    fun Realm.createQuery(): RealmQuery<RE> {
        return queryCreator(this)
    }

    fun RealmQuery<RE>.primaryKeyEqualTo(key: String): RealmQuery<RE> {
        return this.equalTo(primaryKeyColumnName, key)
    }

    fun RealmQuery<RE>.serverPrimaryKeyEqualTo(key: String): RealmQuery<RE> {
        // With no server key column, this matches rows whose local primary key is null, and key is
        // ignored.
        return serverPrimaryKeyColumnName?.let { value -> this.equalTo(value, key) } ?: this.isNull(primaryKeyColumnName)
    }

    fun Realm.cascadeDeleteAllKeys(elementsKey: Collection<String>, onlyChildren: Boolean) {
        if (elementsKey.isNotEmpty()) {
            // Runs a single in query over the whole key set and cascades each match. An empty
            // collection is skipped before any query is built.
            createQuery().`in`(primaryKeyColumnName, elementsKey.toTypedArray())
                .findAll()
                .forEach { cascadeDelete(it, onlyChildren) }
        }

    }

    fun RealmQuery<RE>.fieldIn(fieldName: String, keys: Collection<String>?): RealmQuery<RE> {
        // A null keys leaves the query unfiltered. A non-empty collection adds an in clause. An
        // empty one adds one equality condition in place of an in clause over nothing.
        return when (keys) {
            null -> this
            else -> when {
                keys.isNotEmpty() -> this.`in`(fieldName, keys.toTypedArray())
                else -> this.equalTo(fieldName, "")
            }
        }
    }

    fun RealmQuery<RE>.filterNotDeleted(): RealmQuery<RE> {
        // Only Realm classes implementing MutableDeletableEntity have a deleteStatus to filter on;
        // any other class gets the query back unchanged.
        return if (MutableDeletableEntity::class.java.isAssignableFrom(entityClass)) {
            this.equalTo(MutableDeletableEntity::deleteStatus, value = DeletableEntity.DeleteStatus.NOT_DELETED)
        } else {
            this
        }
    }

    fun RealmQuery<RE>.primaryKeyIn(keys: Collection<String>): RealmQuery<RE> {
        return fieldIn(primaryKeyColumnName, keys)
    }

    fun RealmQuery<RE>.serverPrimaryKeyIn(keys: Collection<String>): RealmQuery<RE> {
        // Unlike serverPrimaryKeyEqualTo, a missing server key column here adds no filter at all.
        return serverPrimaryKeyColumnName?.let { column -> this.fieldIn(column, keys) } ?: this
    }

    /**
     * Store (upsert) an entity
     */
    fun Realm.storeEntity(entity: E, isInCommittableMode: Boolean, mutationBlock: (ME.() -> Unit)? = null) =
        storeEntities(listOf(entity), isInCommittableMode, mutationBlock)

    /**
     * Store (upsert) a list of entities
     */
    fun Realm.storeEntities(entities: Collection<E>, isInCommittableMode: Boolean, mutationBlock: (ME.() -> Unit)? = null) {
        // The ids that map returns are discarded, so only the side effects count. Each item is
        // cast to ME and later to RealmModel, so it must implement both. With a mutation block,
        // the entity is flagged dirty before the block runs.
        entities.map { entity ->
            if (mutationBlock != null) {
                // Dirty
                (entity as? MutableDirtyEntity)?._isDirty = true

                mutationBlock(entity as ME)
            }

            onBeforeStore(entity as ME)

            val id = entity._id
            entityClassInfo.ensureBacklinks(entity)
            id
        }
        // All entities are prepared first and then written in one call.
        insertOrUpdate(entities as Collection<RealmModel>)
    }

    fun cascadeDelete(element: RE, onlyChildren: Boolean) {
        entityClassInfo.cascadeDelete(element as E, onlyChildren)
    }

    fun Realm.cascadeDeleteKey(elementKey: String, onlyChildren: Boolean) {
        // An unknown key finds nothing, so nothing is deleted.
        createQuery().primaryKeyEqualTo(elementKey).findFirst()?.let { cascadeDelete(it, onlyChildren) }
    }

    fun cascadeDeleteAll(elements: Collection<E>, onlyChildren: Boolean) {
        // Each E is cast back to RE, the reverse of the cast in cascadeDelete.
        elements.forEach { element -> cascadeDelete(element as RE, onlyChildren) }
    }

}
