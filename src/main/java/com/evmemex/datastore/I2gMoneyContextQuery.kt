/*
 * Starts a query over every RealmI2gMoneyContext object in the given Realm, with no filter, sort
 * or limit applied.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmI2gMoneyContext
import io.realm.Realm
import io.realm.RealmQuery

internal object I2gMoneyContextQuery : (Realm) -> RealmQuery<RealmI2gMoneyContext> {

    override fun invoke(realm: Realm): RealmQuery<RealmI2gMoneyContext> = realm.where(RealmI2gMoneyContext::class.java)

}
