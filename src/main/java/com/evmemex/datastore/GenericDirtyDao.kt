package com.evmemex.datastore

import com.evmemex.datastore.model.DirtyEntity

/**
 * Interface for generic DAO for [DirtyEntity] instances
 */
interface GenericDirtyDao<K, E : DirtyEntity> {
    /**
     * Gets a [List] of all dirty entities for the particular entity type present in the data store
     *
     * @return A [QueryDaoCall] which when executed returns a [List] of [E] instances of particular type
     */
    fun getAllDirty(): QueryDaoCall<List<E>>

    /**
     * Clears all entities for the particular entity type present in the data store not marked as dirty.
     */
    fun clearNotDirty(): TransactionDaoCall

    /**
     * Put an element into the store not alternating its current dirty state
     *
     * @param e the instance to put
     */
    fun putIfNotDirty(e: E): TransactionDaoCall

    /**
     * Put elements [elements] into the store not alternating their current dirty state
     *
     * @param elements the instances to put
     */
    fun putIfNotDirty(elements: Collection<E>): TransactionDaoCall

    /**
     * Marks an instance in the data store as dirty
     *
     * @param key the key of the entity to be marked dirty
     */
    fun markAsDirty(key: K): TransactionDaoCall

    /**
     * Puts an instance into the data store marking it as not dirty
     *
     * @param e Entity to be marked not dirty
     */
    fun markNotDirty(e: E): TransactionDaoCall

    /**
     * Puts an instance into the data store marking it as not dirty
     *
     * @param key key of the entity to be marked not dirty
     */
    fun markNotDirty(key: K): TransactionDaoCall

    /**
     * Deletes an instance from the data store if not marked as dirty
     *
     * @param e [E] element to be deleted
     */
    fun deleteIfNotDirty(e: E): TransactionDaoCall

    /**
     * Deletes instances from the data store if not marked as dirty
     *
     * @param elements [E] elements to be deleted
     */
    fun deleteIfNotDirty(elements: Collection<E>): TransactionDaoCall

    /**
     * Deletes an instance from the data store if not marked as dirty
     *
     * @param key element key to be deleted
     */
    fun deleteKeyIfNotDirty(key: K): TransactionDaoCall

    /**
     * Deletes instances from the data store if not marked as dirty
     *
     * @param keys element keys to be deleted
     */
    fun deleteKeysIfNotDirty(keys: Collection<K>): TransactionDaoCall
}
