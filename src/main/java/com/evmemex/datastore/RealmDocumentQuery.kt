/*
 * Builds an unfiltered Realm query over every stored RealmDocument for the given Realm instance.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmDocument
import io.realm.Realm
import io.realm.RealmQuery

object RealmDocumentQuery : (Realm) -> RealmQuery<RealmDocument> {

    override fun invoke(realm: Realm): RealmQuery<RealmDocument> =
        realm.where(RealmDocument::class.java)
}
