package com.evmemex.datastore

import com.evmemex.datastore.model.ServerEntity

/**
 * Interface for generic DAO for [ServerEntity] instances
 */
interface GenericServerDao<K, E : ServerEntity> {
    /**
     * Returns a list of local keys of items mapped to the server keys
     *
     * @param serverKeys the keys of server linked objects
     */
    fun getLocalKeysFromServerKeys(serverKeys: List<K>): QueryDaoCall<List<K>>

    /**
     * Gets an element [E] from the store by the server-assigned key
     *
     * @param serverKey The server key of the element to fetch
     * @return the [E] element having server id [serverKey]
     */
    fun getByServerKey(serverKey: K?): QueryDaoCall<E?>

    /**
     * Gets an element [E] from the store by the server-assigned key, including the deleted ones
     *
     * @param serverKey The server key of the element to fetch
     * @return the [E] element having server id [serverKey]
     */
    fun getByServerKeyIncludingDeleted(serverKey: K): QueryDaoCall<E?>

    /**
     * Deletes entity identified by server key [serverKey]
     *
     * @param serverKey server key identifying the object to be deleted
     */
    fun deleteByServerKey(serverKey: K): TransactionDaoCall

    /**
     * Deletes entities identified by server keys [serverKeys]
     *
     * @param serverKeys server keys list identifying objects that should be deleted
     */
    fun deleteByServerKeys(serverKeys: Collection<K>): TransactionDaoCall
}
