/*
 * Query factory that starts an unfiltered query over every RealmResponseMetadata object in the
 * given Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmResponseMetadata
import io.realm.Realm
import io.realm.RealmQuery

internal val ResponseMetadataQuery: (realm: Realm) -> RealmQuery<RealmResponseMetadata> = { realm ->
    realm.where(RealmResponseMetadata::class.java)
}
