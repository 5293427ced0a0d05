/*
 * Starts an unfiltered Realm query over RealmProduct, which ProductDaoDefinition passes to
 * generateBaseDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmProduct

import io.realm.Realm
import io.realm.RealmQuery

object RealmProductQuery : (Realm) -> RealmQuery<RealmProduct> {
    override fun invoke(realm: Realm): RealmQuery<RealmProduct> = realm.where(RealmProduct::class.java)
}
