/*
 * Implements lookups, key mapping and deletions by server key for Realm-stored entities, with
 * query helpers, realmHelper and cascadeDelete coming from the delegated RealmDaoUtils. Each
 * method wraps its work in a RealmDaoCall built from realmHelper. Lookups use forQueryFirst, and
 * deletions and key mapping use transaction variants.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableServerEntity
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall

import io.realm.RealmModel

class BaseRealmServerDao<E : ServerEntity, ME : MutableServerEntity, RE>
constructor(realmDaoUtils: RealmDaoUtils<E, ME, RE>) : RealmDaoUtils<E, ME, RE> by realmDaoUtils,
    GenericServerDao<String, E>
        where RE : RealmModel, RE : ServerEntity {

    override fun getByServerKey(serverKey: String?): QueryDaoCall<E?> =
        RealmDaoCall.forQueryFirst(realmHelper, this) {
            // A null key is matched as an empty string, and deleted rows are filtered out, unlike
            // getByServerKeyIncludingDeleted.
            serverPrimaryKeyEqualTo(serverKey ?: "").filterNotDeleted()
        }

    override fun getByServerKeyIncludingDeleted(serverKey: String): QueryDaoCall<E?> =
        RealmDaoCall.forQueryFirst(realmHelper, this) {
            serverPrimaryKeyEqualTo(serverKey)
        }

    override fun deleteByServerKey(serverKey: String): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // Only the first matching row is cascade-deleted, and nothing happens when none
            // matches.
            createQuery().serverPrimaryKeyEqualTo(serverKey).findFirst()
                ?.let { cascadeDelete(it, false) }
        }

    override fun getLocalKeysFromServerKeys(serverKeys: List<String>): QueryDaoCall<List<String>> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // Returning early skips building an `in` query with no values.
            if (serverKeys.isEmpty()) {
                emptyList()
            } else {
                // Unmatched server keys are dropped, so the result is not positionally aligned
                // with serverKeys.
                createQuery()
                    .`in`(serverPrimaryKeyColumnName, serverKeys.toTypedArray())
                    .findAll()
                    .map { it._id }
            }
        }

    override fun deleteByServerKeys(serverKeys: Collection<String>): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // Every matching row is cascade-deleted, not just the first.
            createQuery().serverPrimaryKeyIn(serverKeys).findAll()?.forEach {
                cascadeDelete(it, false)
            }
        }
}
