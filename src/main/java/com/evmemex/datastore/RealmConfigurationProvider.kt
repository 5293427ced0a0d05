/*
 * Builds the per-account Realm configuration. The file is named after the account's injector
 * context scope, and test mode adds a suffix and keeps the database in memory.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.auth.injectorContextScope
import com.evmemex.datastore.realm.DatastoreModule

import io.realm.RealmConfiguration
import io.realm.rx.RealmObservableFactory

import org.koin.core.scope.Scope

internal class RealmConfigurationProvider(private val forTest: Boolean) :
    Function2<Scope, AccountHolder, RealmConfiguration> {
    companion object {
        /**
         * Because the builder uses deleteRealmIfMigrationNeeded, raising this version discards
         * existing local data instead of migrating it.
         */
        const val SCHEMA_VERSION = 4L
    }

    public override fun invoke(accountScope: Scope, accountHolder: AccountHolder): RealmConfiguration {
        // For example, a scope value of acct gives acct.realm, or acct-test.realm when forTest is
        // set.
        val name = accountHolder.account.injectorContextScope + (if (forTest) "-test" else "") + ".realm"
        val builder = RealmConfiguration.Builder()
            .name(name)
            .rxFactory(RealmObservableFactory(false))
            .modules(DatastoreModule)
            .deleteRealmIfMigrationNeeded()
            .schemaVersion(SCHEMA_VERSION)

        if (forTest) {
            // In-memory realms are not written to disk, so test data is lost once the realm is
            // closed.
            builder.inMemory()
        }

        return builder.build()
    }
}
