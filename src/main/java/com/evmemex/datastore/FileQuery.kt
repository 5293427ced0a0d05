/*
 * Query factory that starts an unfiltered query over every RealmFile in the given Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmFile
import io.realm.Realm
import io.realm.RealmQuery

internal val FileQuery: (realm: Realm) -> RealmQuery<RealmFile> = { realm ->
    realm.where(RealmFile::class.java)
}
