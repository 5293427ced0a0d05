/*
 * Replaces the stored entities of one Realm model with a given collection, matching old and new
 * entities by a unique property. Query, delete, put and class-info helpers come from the delegated
 * RealmDaoUtils, and every step runs in one transaction block.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import io.realm.RealmModel

class BaseRealmReplaceableDao<E : Entity, ME : MutableEntity, RE>(
    realmDaoUtils: RealmDaoUtils<E, ME, RE>
) : RealmDaoUtils<E, ME, RE> by realmDaoUtils,
    GenericReplaceableDao<E>
        where RE : RealmModel, RE : Entity {

    // Deletes stored entities whose unique value is absent from [elements], then stores [elements]
    // reusing the primary keys of stored entities that share their unique value.
    override fun replace(elements: Collection<E>): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // Without a unique column the block returns early, so nothing is deleted or stored.
            val uniqueColumnName = uniquePropertyColumnName ?: return@forTransaction

            // Elements with a null unique value are left out of this list, so they keep no stored
            // entity from deletion.
            val uniqueFieldValues = elements.mapNotNull { entityClassInfo.getUniquePropertyValue(it) }
            // The negated fieldIn selects every stored row whose unique value is not in the list,
            // and each one is passed to cascadeDelete.
            createQuery().not()
                .fieldIn(uniqueColumnName, uniqueFieldValues)
                .findAll()
                .forEach { element ->
                    cascadeDelete(
                        element = element,
                        onlyChildren = false
                    )
                }

            // This query runs after the deletions, so only surviving rows supply a unique value to
            // primary key pair.
            val pairs = createQuery().findAll().map {
                entityClassInfo.getUniquePropertyValue(it as E) to
                        entityClassInfo.getFieldValue(it, primaryKeyColumnName) as String?
            }
            // If two rows share a unique value, toMap keeps the last pair.
            val keyMap = pairs.toMap()

            val newElements = elements.map { element ->
                val existingPrimaryKey = keyMap[entityClassInfo.getUniquePropertyValue(element)]
                if (existingPrimaryKey != null) {
                    // This changes the caller's element in place: stored u="a", pk="1" gives the
                    // new "a" element pk "1", so put overwrites that row instead of adding a
                    // second one.
                    entityClassInfo.setFieldValue(element, primaryKeyColumnName, existingPrimaryKey)
                }

                element
            }
            put(newElements).sync()
        }
    }
}
