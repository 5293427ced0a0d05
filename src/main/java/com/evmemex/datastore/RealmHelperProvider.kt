/*
 * Creates a RealmHelper from two Realm configurations in the scope: the unqualified one and the
 * MEMORY_CONFIGURATION one.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.realm.RealmHelper

import io.realm.RealmConfiguration

import org.koin.core.scope.Scope

/**
 * Both configurations must be registered in the scope, or get fails.
 */
internal val RealmHelperProvider: Scope.(AccountHolder) -> RealmHelper = {
    val mutableRealmConfig = this.get<RealmConfiguration>()
    RealmHelper.forConfiguration(
        mutableRealmConfig,
        get<RealmConfiguration>(RealmDatastore.MEMORY_CONFIGURATION)
    )
}
