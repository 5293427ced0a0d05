/*
 * Applies a caller's change block to an entity and returns a deferred QueryDaoCall that yields the
 * changed entity. Realm proxies go through the object's own Realm helper, and the write runs as a
 * transaction on a helper built from that Realm's configuration. Other entities are cloned,
 * keeping their id, and the block changes only the clone, so the passed instance stays as it was.
 */
package com.evmemex.datastore.realm

import com.evmemex.datastore.EntityClassInfo
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.EntityMutator
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import io.realm.RealmModel
import io.realm.internal.RealmObjectProxy

class RealmEntityMutator : EntityMutator {

    override fun <MT : MutableEntity, T : Entity> mutate(
        instance: T,
        block: (MT) -> Unit
    ): QueryDaoCall<T> {
        // The proxy check picks the branch; if realmHelper or useRealm gives null, a
        // RuntimeException is thrown instead of returning a call.
        return if (instance is RealmObjectProxy) {
            (instance as RealmModel).realmHelper?.useRealm { realm ->
                val config = realm.configuration
                // Mutate a detached copy, then write it back inside a transaction
                val managedEntity = realm.copyFromRealm(instance as RealmModel)
                RealmDaoCall.forTransactionWithResult(RealmHelper.forConfiguration(config)) {
                    block(managedEntity as MT)
                    // The value returned is the object as stored by copyToRealmOrUpdate, not the
                    // detached copy.
                    copyToRealmOrUpdate(managedEntity) as T
                }
            } ?: throw RuntimeException("Realm not available")
        } else {
            // Instances not backed by Realm are mutated on a clone
            QueryDaoCall.from {
                val clone = EntityClassInfo.from(instance.javaClass).clone(instance, cloneId = true)
                block(clone as MT)
                clone as T
            }
        }
    }
}
