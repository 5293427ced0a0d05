package com.evmemex.datastore

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity

/**
 * Interface for single instance DAO having only one instance of the entity
 */
interface GenericSingleInstanceDao<E : Entity, ME : MutableEntity> {
    /**
     * Gets the only instance of [E] or creates it
     *
     * @return A [QueryDaoCall] which when executed returns the single entity
     */
    fun getOrCreate(): QueryDaoCall<E>

    /**
     * Replaces the instance of the single store entity with this passed as a parameter. This method does not mutate
     * an existing entity inside the store, rather it replaces it with a new one.
     *
     * @param element A new instance that will replace the current one.
     */
    fun replace(element: E): TransactionDaoCall

    /**
     * Atomically mutates the only instance in the DAO.
     *
     * @param block lambda which mutates the mutable object
     */
    fun mutate(block: ME.() -> Unit): TransactionDaoCall
}
