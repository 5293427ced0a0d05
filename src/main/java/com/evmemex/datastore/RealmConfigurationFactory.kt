/*
 * Produces one account's Realm configuration: a file name derived from the account, an Rx
 * observable factory, and a schema restricted to ImmutableModule's classes.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.auth.injectorContextScope
import com.evmemex.datastore.realm.ImmutableModule

import io.realm.RealmConfiguration
import io.realm.rx.RealmObservableFactory

import org.koin.core.scope.Scope

/**
 * Builds the per-account realm configuration for the immutable module.
 */
internal object RealmConfigurationFactory :
    (Scope, AccountHolder) -> RealmConfiguration {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): RealmConfiguration {
        // If injectorContextScope renders as abc, the file is abc-immutable.realm, so accounts
        // with distinct scopes get separate files.
        return RealmConfiguration.Builder()
            .name("${accountHolder.account.injectorContextScope}-immutable.realm")
            .rxFactory(RealmObservableFactory(false))
            .modules(ImmutableModule)
            .build()
    }
}
