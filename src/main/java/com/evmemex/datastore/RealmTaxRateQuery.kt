/*
 * Starts an unfiltered Realm query over RealmTaxRate, which TaxRateDaoDefinition passes to
 * generateBaseDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmTaxRate

import io.realm.Realm
import io.realm.RealmQuery

object RealmTaxRateQuery : (Realm) -> RealmQuery<RealmTaxRate> {
    override fun invoke(realm: Realm): RealmQuery<RealmTaxRate> = realm.where(RealmTaxRate::class.java)
}
