/*
 * Implements soft deletion over Realm. Shared members such as realmHelper, createQuery and the
 * primary-key predicate come from the injected RealmDaoUtils through delegation. Reads and writes
 * are returned as call objects built by RealmDaoCall rather than as results. Each mark method
 * reduces an entity to its _id, and then a key to a target status. It ends in one of the two
 * private changeDeleteStatusTo helpers, which set deleteStatus inside a transaction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.MutableDeletableEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.equalTo
import io.realm.RealmModel

class BaseRealmDeletableDao<E : DeletableEntity, ME : MutableDeletableEntity, RE : RealmModel>(realmDaoUtils: RealmDaoUtils<E, ME, RE>) :
    RealmDaoUtils<E, ME, RE> by realmDaoUtils, GenericDeletableDao<String, E> {

    /**
     * Filters only on the primary key, with no delete-status condition, so soft-deleted rows are
     * found as well.
     */
    override fun getIncludingDeleted(key: String): QueryDaoCall<E?> =
        RealmDaoCall.forQueryFirst(realmHelper, this) { primaryKeyEqualTo(key) }

    override fun allFutureDeletion(): QueryDaoCall<List<E>> =
        RealmDaoCall.forQueryAll(realmHelper, this) {
            // The vararg property path is spread from a one-element array, so the filter targets
            // the deleteStatus field directly.
            equalTo(*arrayOf(MutableDeletableEntity::deleteStatus), value = DeletableEntity.DeleteStatus.DELETED_CAN_BE_RESTORED)
        }

    override fun allDeleted(): QueryDaoCall<List<E>> =
        RealmDaoCall.forQueryAll(realmHelper, this) {
            equalTo(*arrayOf(MutableDeletableEntity::deleteStatus), value = DeletableEntity.DeleteStatus.DELETED)
        }

    /**
     * The entity overloads pass only _id, so the status change always follows the key, not the
     * given object's other fields.
     */
    override fun markForFutureDeletion(e: E): TransactionDaoCall =
        markKeyForFutureDeletion(e._id)

    override fun markForFutureDeletion(elements: Collection<E>): TransactionDaoCall =
        markKeysForFutureDeletion(elements.map { it._id })

    override fun markKeyForFutureDeletion(key: String): TransactionDaoCall =
        changeDeleteStatusTo(key, DeletableEntity.DeleteStatus.DELETED_CAN_BE_RESTORED)

    override fun markKeysForFutureDeletion(keys: Collection<String>): TransactionDaoCall =
        changeDeleteStatusTo(keys, DeletableEntity.DeleteStatus.DELETED_CAN_BE_RESTORED)

    override fun markDeleted(e: E): TransactionDaoCall =
        markKeyDeleted(e._id)

    override fun markDeleted(elements: Collection<E>): TransactionDaoCall =
        markKeysDeleted(elements.map { it._id })

    override fun markKeyDeleted(key: String): TransactionDaoCall =
        changeDeleteStatusTo(key, DeletableEntity.DeleteStatus.DELETED)

    override fun markKeysDeleted(keys: Collection<String>): TransactionDaoCall =
        changeDeleteStatusTo(keys, DeletableEntity.DeleteStatus.DELETED)

    override fun markNotDeleted(e: E): TransactionDaoCall =
        markKeyNotDeleted(e._id)

    override fun markNotDeleted(elements: Collection<E>): TransactionDaoCall =
        markKeysNotDeleted(elements.map { it._id })

    override fun markKeyNotDeleted(key: String): TransactionDaoCall =
        changeDeleteStatusTo(key, DeletableEntity.DeleteStatus.NOT_DELETED)

    override fun markKeysNotDeleted(keys: Collection<String>): TransactionDaoCall =
        changeDeleteStatusTo(keys, DeletableEntity.DeleteStatus.NOT_DELETED)

    private fun changeDeleteStatusTo(key: String, status: DeletableEntity.DeleteStatus): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // Only the first match for the key is changed, and an unknown key makes the
            // transaction a no-op. The cast to ME gives access to the mutable deleteStatus setter.
            createQuery().primaryKeyEqualTo(key).findFirst()?.let { deletable -> (deletable as ME).deleteStatus = status }
        }

    private fun changeDeleteStatusTo(
        keys: Collection<String>,
        status: DeletableEntity.DeleteStatus
    ): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // An empty key collection skips the query entirely, leaving an empty transaction.
            if (keys.isNotEmpty()) {
                // A single in() query updates every matching row. Keys with no row are ignored,
                // and a duplicate key matches its row only once.
                createQuery().`in`(primaryKeyColumnName, keys.toTypedArray()).findAll()
                    .forEach { deletable -> (deletable as ME).deleteStatus = status }
            }
        }
}
