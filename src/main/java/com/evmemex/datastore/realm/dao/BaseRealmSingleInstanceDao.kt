/*
 * Keeps a single entity of one type in Realm and creates a default when none is stored.
 * getOrCreate runs inside a transaction, and both mutate and replace call it first, so they act on
 * a stored row.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDirtyEntity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import io.realm.RealmModel

/**
 * A DAO for a single entity that creates and stores a default instance if no persisted entity is available.
 */
class BaseRealmSingleInstanceDao<E : Entity, ME : MutableEntity, RE>(
    private val realmDaoUtils: RealmDaoUtils<E, ME, RE>
) : GenericSingleInstanceDao<E, ME>, RealmDaoUtils<E, ME, RE> by realmDaoUtils
        where RE : RealmModel, RE : Entity {

    override fun getOrCreate(): QueryDaoCall<E> {
        return RealmDaoCall.forTransactionWithQueryResult(realmHelper) {
            // Inserts a default only when the table is empty, so repeated calls add nothing.
            if (createQuery().count() == 0L) {
                realmDaoUtils.put(entityClassInfo.newInstance(forDeserialization = false)).sync()
            }
            // Returns the first row, which is the existing entity or the one just inserted.
            RealmDaoCall.forQueryFirst(realmHelper, realmDaoUtils) { this }
        }
    }

    override fun mutate(block: ME.() -> Unit): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // The target id comes from getOrCreate's result.
            realmDaoUtils.mutate(
                ((getOrCreate().sync() as QueryDaoCall.QueryResult<*>).result as Entity)._id,
                block
            ).sync()
        }
    }

    override fun replace(element: E): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            val existingElement = (getOrCreate().sync() as QueryDaoCall.QueryResult<*>).result as Entity
            // Copies the stored entity's primary key onto the element, so storing it overwrites
            // that row instead of adding a second.
            entityClassInfo.setFieldValue(element, primaryKeyColumnName, existingElement._id)
            // Clears the dirty flag only on MutableDirtyEntity instances after storing.
            storeEntity(element, isInCommittableMode = isInCommittableMode()) {
                (this as? MutableDirtyEntity)?._isDirty = false
            }
        }
    }
}
