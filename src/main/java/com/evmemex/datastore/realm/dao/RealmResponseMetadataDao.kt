/*
 * Stores response metadata per request path in Realm, delegating generic operations to the
 * supplied utilities. Each write or delete is one transaction that first looks up the record by
 * path, then updates, inserts or removes it.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableResponseMetadata
import com.evmemex.datastore.model.ResponseMetadata
import com.evmemex.datastore.model.ResponseMetadataDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.deleteFromRealm
import com.evmemex.datastore.realm.entity.RealmResponseMetadata
import com.evmemex.datastore.realm.equalTo

class RealmResponseMetadataDao(
    realmDaoUtils: RealmDaoUtils<
        ResponseMetadata,
        MutableResponseMetadata,
        RealmResponseMetadata
    >
) : ResponseMetadataDao, RealmDaoUtils<
    ResponseMetadata,
    MutableResponseMetadata,
    RealmResponseMetadata
> by realmDaoUtils {

    override fun putOrUpdateByPath(path: String, etag: String?, xCachedKeys: String?): TransactionDaoCall {
        // Both branches apply this one mutation, so updates and inserts set the same three fields.
        val mutation: MutableResponseMetadata.() -> Unit = {
            this.path = path
            this.etag = etag
            this.xCachedKeys = xCachedKeys
        }
        return RealmDaoCall.forTransaction(realmHelper) {
            val oldMetadata = getByPath(path).sync().result

            // A null result means no record has this path yet, so a new one is inserted.
            if (oldMetadata != null) {
                mutate(oldMetadata._id, mutation).sync()
            } else {
                put(ResponseMetadata.newInstance(mutation)).sync()
            }
        }
    }

    override fun getByPath(path: String) : QueryDaoCall<ResponseMetadata> {
        return RealmDaoCall.forQueryFirst(realmHelper, this) {
            // Matches records whose path equals the argument; forQueryFirst yields only the first.
            val queryResults = equalTo(RealmResponseMetadata::path, value = path)
            queryResults
        }
    }

    override fun clearByPath(path: String): TransactionDaoCall {
        return RealmDaoCall.forTransaction(realmHelper) {
            // With no match the safe call skips deletion, so clearing an unknown path does
            // nothing.
            val oldMetadata = getByPath(path).sync().result

            (oldMetadata as RealmResponseMetadata?)?.deleteFromRealm()
        }
    }
}
