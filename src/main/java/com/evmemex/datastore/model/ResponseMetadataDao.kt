/*
 * Data access for response metadata keyed by path, with a query to read it and transactions to
 * insert or update it and to clear it.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface ResponseMetadataDao : Dao<ResponseMetadata, MutableResponseMetadata> {
    fun getByPath(path: String): QueryDaoCall<ResponseMetadata>
    fun putOrUpdateByPath(path: String, etag: String?, xCachedKeys: String?): TransactionDaoCall
    fun clearByPath(path: String): TransactionDaoCall
}
