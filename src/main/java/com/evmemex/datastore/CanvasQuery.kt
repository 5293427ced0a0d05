/*
 * Query factory that starts an unfiltered query over every RealmCanvas in the given Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmCanvas
import io.realm.Realm
import io.realm.RealmQuery

internal val CanvasQuery: (realm: Realm) -> RealmQuery<RealmCanvas> = { realm ->
    realm.where(RealmCanvas::class.java)
}
