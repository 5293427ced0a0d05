package com.evmemex.datastore

import com.evmemex.datastore.model.Entity

/**
 * Interface for generic DAO for [Entity] instances
 */
interface GenericReplaceableDao<E : Entity> {
    /**
     * Replaces present data in the database with the new one provided. In practice same as `delete` followed by `put`,
     * but in order to provide atomic operation here is a place when it is implemented
     *
     * @param elements list of elements to replace
     */
    fun replace(elements: Collection<E>): TransactionDaoCall
}
