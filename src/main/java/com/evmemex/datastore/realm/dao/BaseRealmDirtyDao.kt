/*
 * Wraps the delegated Realm helpers with rules that protect locally modified ("dirty") records
 * from being overwritten or deleted. Every write runs inside a RealmDaoCall.forTransaction block,
 * and the single-item overloads forward to their collection versions. Each put or delete first
 * loads the stored record by primary key and drops any id whose stored copy is flagged dirty.
 * Dirty flags are set and cleared per key, and clearNotDirty purges all records that are still
 * clean.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import io.realm.RealmModel
import timber.log.Timber

/**
 * * Basic entity operations delegated to [RealmDaoUtils]
 *
 * @param E entity class
 * @param ME mutable entity class
 * @param RE RealmModel class
 */
class BaseRealmDirtyDao<E, ME, RE>
/**
 * Query, store and delete helpers such as createQuery, storeEntities and cascadeDeleteAllKeys come
 * from the delegated realmDaoUtils, so this class only adds the dirty checks.
 */
constructor(realmDaoUtils: RealmDaoUtils<E, ME, RE>) : RealmDaoUtils<E, ME, RE> by realmDaoUtils,
    GenericDirtyDao<String, E>
        where E : DirtyEntity, ME : MutableDirtyEntity, RE : RealmModel {

    override fun getAllDirty(): QueryDaoCall<List<E>> =
        RealmDaoCall.forQueryAll(realmHelper = realmHelper,
            dao = this,
            queryBuilder = { equalTo("_isDirty", true) })

    override fun putIfNotDirty(e: E) = putIfNotDirty(listOf(e))

    override fun putIfNotDirty(elements: Collection<E>) = RealmDaoCall.forTransaction(realmHelper) {
        if (elements.isNotEmpty()) {
            val insertableElements =
                elements.filter { entityFromApi ->
                    val fromStorage: RE? = createQuery().primaryKeyEqualTo(entityFromApi._id).findFirst()
                    // A missing record, or one that is not a DirtyEntity, counts as clean.
                    // Example: for ids a (stored dirty) and b (absent), only b is stored.
                    if ((fromStorage as? DirtyEntity)?._isDirty == true) {
                        Timber.w("Skipping entity with id: %s", entityFromApi._id)
                        false
                    } else {
                        true
                    }
                }

            if (insertableElements.isNotEmpty()) {
                // All surviving elements are written in one call inside the same transaction as
                // the checks.
                storeEntities(insertableElements, isInCommittableMode())
            }
        }
    }

    override fun deleteIfNotDirty(e: E) = deleteIfNotDirty(listOf(e))

    override fun deleteIfNotDirty(elements: Collection<E>) =
        deleteKeysIfNotDirty(keys = elements.map { it._id })

    override fun deleteKeyIfNotDirty(key: String) = deleteKeysIfNotDirty(listOf(key))

    override fun deleteKeysIfNotDirty(keys: Collection<String>) = RealmDaoCall.forTransaction(realmHelper) {
        if (keys.isNotEmpty()) {
            val deletableKeys = keys.filter {
                val fromStorage: RE? = createQuery().primaryKeyEqualTo(it).findFirst()
                // Keys with no stored record stay deletable and are still passed on.
                val deletable = (fromStorage as? DirtyEntity)?.isDirty() != true
                if (!deletable) {
                    Timber.w("Skipping entity with id: %s", it)
                }
                deletable
            }

            if (deletableKeys.isNotEmpty()) {
                cascadeDeleteAllKeys(deletableKeys, false)
            }
        }
    }

    override fun markAsDirty(key: String) = RealmDaoCall.forTransaction(realmHelper) {
        (createQuery().primaryKeyEqualTo(key).findFirst() as DirtyEntity?)?.setDirty(true)
    }

    override fun markNotDirty(e: E) = markNotDirty(e._id)

    override fun markNotDirty(key: String) = RealmDaoCall.forTransaction(realmHelper) {
        (createQuery().primaryKeyEqualTo(key).findFirst() as DirtyEntity?)?.setDirty(false)
    }

    override fun clearNotDirty() = RealmDaoCall.forTransaction(realmHelper) {
        // Only dirty records survive this, so unsynced local changes are kept.
        createQuery().equalTo("_isDirty", false)
            .findAll()
            .deleteAllFromRealm()
    }
}
