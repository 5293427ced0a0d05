/*
 * Builds an in-memory Realm configuration for one account, keyed by the account's
 * injectorContextScope. Only the DatastoreModule schema is registered, and the scope argument is
 * never read.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.auth.injectorContextScope
import com.evmemex.datastore.realm.DatastoreModule
import io.realm.RealmConfiguration
import io.realm.rx.RealmObservableFactory
import org.koin.core.scope.Scope

internal object AccountRealmConfiguration : Function2<Scope, AccountHolder, RealmConfiguration> {

    /**
     * The file name carries the account's scope, so each account gets its own Realm. The data is
     * in memory only, and a schema mismatch deletes the Realm instead of migrating it.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): RealmConfiguration =
        RealmConfiguration.Builder()
            .name("${account.account.injectorContextScope}-memory.realm")
            .rxFactory(RealmObservableFactory(false))
            .modules(DatastoreModule)
            .deleteRealmIfMigrationNeeded()
            .inMemory()
            .build()
}
