package com.evmemex.datastore

import com.evmemex.datastore.model.DeletableEntity

/**
 * Interface for generic DAO for [DeletableEntity] instances
 */
interface GenericDeletableDao<K, E : DeletableEntity> {
    /**
     * Gets a data entity from the data store with the [key] specified. The entity may be marked as 'deleted'.
     *
     * @param key The key object representing the entity to fetch
     * @return A [QueryDaoCall] that when executed returns the [E] entity
     */
    fun getIncludingDeleted(key: K): QueryDaoCall<E?>

    /**
     * Gets a [List] of data all entities for the particular entity type present in the data store.
     * This method, like [all] but also includes entities currently marked for deletion.
     *
     * @return A [QueryDaoCall] which when executed returns a [List] of all entities
     */
    fun allDeleted(): QueryDaoCall<List<E>>

    /**
     * Gets a [List] of all entities in the data store flagged for deletion via [markForFutureDeletion]
     */
    fun allFutureDeletion(): QueryDaoCall<List<E>>

    /**
     * Marks the element with [key] as deleted. Does not really delete it yet.
     * Marking an entity as deleted cascades the operation into all entities associated to this one.
     *
     * @param key The key of the entity to mark as deleted
     */
    fun markKeyDeleted(key: K): TransactionDaoCall

    /**
     * Marks a series of entities with keys [keys] as deleted.
     * Marking an entity as deleted cascades the operation into all entities associated to this one.
     *
     * @param keys The keys of the entities to mark as deleted
     */
    fun markKeysDeleted(keys: Collection<K>): TransactionDaoCall

    /**
     * Marks the element with key [key]. Unlike [markKeyDeleted], this method will flag the entity as not deleted.
     * Marking an entity as *not deleted* also cascades the operation into all entities associated to this one.
     * @param key The key of the entity to mark as not deleted
     */
    fun markKeyNotDeleted(key: K): TransactionDaoCall

    /**
     * Marks a series of entities with keys [keys]. Unlike [markKeysDeleted], this method will flag the entities as not deleted.
     * Marking an entity as *not deleted* also cascades the operation into all entities associated to this one.
     * @param keys The keys of the entities to mark as not deleted
     */
    fun markKeysNotDeleted(keys: Collection<K>): TransactionDaoCall

    /**
     * Marks element [e] as deleted. A non-destructive alternative for [delete].
     * Marking an entity as deleted cascades the operation into all entities associated to this one.
     *
     * @param e The element to be marked as deleted
     */
    fun markDeleted(e: E): TransactionDaoCall

    /**
     * Marks a series of entities [elements] as deleted. A non-destructive alternative for [delete].
     * Marking an entity as deleted cascades the operation into all entities associated to this one.
     *
     * @param elements The elements to be marked as deleted
     */
    fun markDeleted(elements: Collection<E>): TransactionDaoCall

    /**
     * Marks element [e] as not deleted.
     * Marking an entity as *not deleted* cascades the operation into all entities associated to this one.
     *
     * @param e The element to be marked as not deleted
     */
    fun markNotDeleted(e: E): TransactionDaoCall

    /**
     * Marks a series of entities [elements] as not deleted.
     * Marking an entity as *not deleted* cascades the operation into all entities associated to this one.
     *
     * @param elements The elements to be marked as not deleted
     */
    fun markNotDeleted(elements: Collection<E>): TransactionDaoCall

    /**
     * Marks the element with key [key] as ready for *future* deletion.
     * This only affects inner deletion status, the returned
     * entities from the DAO remain not deleted.
     * Marking an entity on future deletion cascades the operation into all entities associated to it.
     *
     * @param key The key of the entity to mark as deleted
     */
    fun markKeyForFutureDeletion(key: K): TransactionDaoCall

    /**
     * Marks the elements with keys [keys] as ready for *future* deletion.
     * This only affects inner deletion status, the returned
     * entities from the DAO remain not deleted.
     * Marking an entity on future deletion cascades the operation into all entities associated to it.
     *
     * @param keys The keys of the entities to mark as deleted
     */
    fun markKeysForFutureDeletion(keys: Collection<K>): TransactionDaoCall

    /**
     * Marks the element [e] as ready for *future* deletion.
     * This only affects inner deletion status, the returned
     * entities from the DAO remain not deleted.
     * Marking an entity on future deletion cascades the operation into all entities associated to it.
     *
     * @param e The element to be marked as deleted
     */
    fun markForFutureDeletion(e: E): TransactionDaoCall

    /**
     * Marks the element [elements] as ready for *future* deletion.
     * This only affects inner deletion status, the returned
     * entities from the DAO remain not deleted.
     * Marking an entity on future deletion cascades the operation into all entities associated to it.
     *
     * @param elements The elements to be marked as deleted
     */
    fun markForFutureDeletion(elements: Collection<E>): TransactionDaoCall
}
