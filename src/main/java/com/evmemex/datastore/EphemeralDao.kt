package com.evmemex.datastore

/**
 * DAO providing operations related to in-memory temporary data store.
 * Ephemeral data store (DAOs) are meant to provide features such as "undo" or temporary data modifications.
 * They are built around persistent (normal) DAOs and them bind to them when committing changes.
 */
interface EphemeralDao {

    /**
     * Copies of the persistent entities with [key]
     *
     * @param key The key of the entity to copy to the ephemeral store
     * @param overrideIfExists Whether the copied entity should override a possible existing one in the ephemeral store
     *
     * @return A [TransactionDaoCall] when the entity is in the ephemeral store and subject to [commit] operation.
     */
    fun copyFromPersistent(key: String, overrideIfExists: Boolean = true): TransactionDaoCall

    /**
     * Discards the pending changes of an entity with [key] without saving them to the persistent database
     *
     * @param key The key of the entity to discard
     */
    fun discard(key: String)

    /**
     * Persistently saves the changed entities with [key] committed to the DAO.
     *
     * @param key The key of the entity to save
     * @param discardAfter Whether the ephemeral copy should be discarded after committing
     *
     * @return A [TransactionDaoCall] which when executed saves and returns the data
     */
    fun commit(key: String, discardAfter: Boolean = true): TransactionDaoCall
}
