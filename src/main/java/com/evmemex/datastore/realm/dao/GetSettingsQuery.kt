/*
 * Passes the query through unchanged, adding no filter to the RealmSettings query.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmSettings
import io.realm.RealmQuery

object GetSettingsQuery: ((RealmQuery<RealmSettings>) -> RealmQuery<RealmSettings>) {
    override fun invoke(realQuery: RealmQuery<RealmSettings>) = realQuery
}
