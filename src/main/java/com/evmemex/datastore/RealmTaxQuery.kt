/*
 * Starts an unfiltered Realm query over RealmTax, which TaxDaoDefinition passes to
 * generateBaseDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmTax

import io.realm.Realm
import io.realm.RealmQuery

object RealmTaxQuery : (Realm) -> RealmQuery<RealmTax> {
    override fun invoke(realm: Realm): RealmQuery<RealmTax> = realm.where(RealmTax::class.java)
}
