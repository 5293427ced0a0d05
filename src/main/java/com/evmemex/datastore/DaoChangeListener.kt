/*
 * Callbacks for DAO changes, deletes and inserts, each receiving a result list whose elements may
 * be null, plus the affected indices.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.Entity

interface DaoChangeListener<in E : Entity> {
    fun daoItemsChanged(results: List<E?>, indices: IntArray)
    fun daoItemsDeleted(results: List<E?>, indices: IntArray)
    fun daoItemsInserted(results: List<E?>, indices: IntArray)
}
