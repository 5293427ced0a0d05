package com.evmemex.datastore

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity

/**
 * Generic DAO operations.
 *
 * @param K The "key" type (primary key) of the entity
 * @param E The immutable entity type
 * @param ME The mutable entity type
 */
interface GenericDao<K, E : Entity, ME : MutableEntity> {

    /**
     * Gets a data entity from the data store with the [key] specified
     *
     * @param key The key object representing the entity to fetch
     * @return A [QueryDaoCall] that when executed returns the [E] entity
     */
    operator fun get(key: K): QueryDaoCall<E?>

    /**
     * Creates a new entity
     *
     * @param block lambda which initializes the mutable object
     * @returns [CreationDaoCall] which when executed also returns the key of the created entity
     */
    fun create(block: ((ME) -> Unit)? = null): CreationDaoCall<K>

    /**
     * Gets a [List] of all data entities for the particular entity type present in the data store
     *
     * @param withKeys If not null the resulting [List] will contain only entities with a key in [withKeys]
     * @param sortBy A sorting specification
     *
     * @return A [QueryDaoCall] that when executed returns a [List] of [E] entities
     */
    fun all(withKeys: Collection<K>? = null, sortBy: List<DaoSortField>? = null): QueryDaoCall<List<E>>

    /**
     * Check if there are any non-deleted entities of type [E] in the database
     */
    fun isEmpty(): QueryDaoCall<Boolean>

    /**
     * Convenience method for getting and modifying a single entity in a DAO.
     * When called, both the fetching (querying DAO for an instance) and mutation work will occur during
     * the same [Datastore.withLock] call, so the entity and/or the underlying DAO will be accessed only
     * under a date store lock and that it will guarantee fetching and putting to be in the same transaction
     * block
     *
     * @param key The key of the entity to mutate
     * @param block Mutation lambda
     */
    fun mutate(key: K, block: ME.() -> Unit): TransactionDaoCall

    /**
     * Puts entity into the data store
     *
     * @param e the instance to put
     */
    fun put(e: E): TransactionDaoCall

    /**
     * Puts entities [elements] into the data store
     *
     * @param elements the list of entities to put
     */
    fun put(elements: Collection<E>): TransactionDaoCall

    /**
     * Deletes entity with key [key] from the data store
     *
     * @param key the key to delete
     */
    fun deleteKey(key: K): TransactionDaoCall

    /**
     * Deletes from the data store entities with [keys] keys
     *
     * @param keys list of keys to be deleted
     */
    fun deleteKeys(keys: Collection<K>): TransactionDaoCall

    /**
     * Deletes [e] from the store
     *
     * @param e The element to be deleted
     */
    fun delete(e: E): TransactionDaoCall

    /**
     * Deletes [elements] from the store
     *
     * @param elements The list of elements to be deleted
     */
    fun delete(elements: Collection<E>): TransactionDaoCall

    /**
     * Clears the DAO from all the content
     */
    fun clear(): TransactionDaoCall

    /**
     * Set a [DaoChangeListener] for the DAO
     *
     * @see DaoChangeListener
     */
    fun addDaoChangeListener(listener: DaoChangeListener<in E>)

    /**
     * Removes a [DaoChangeListener] from the DAO
     *
     * @see DaoChangeListener
     */
    fun removeDaoChangeListener(listener: DaoChangeListener<in E>)
}
