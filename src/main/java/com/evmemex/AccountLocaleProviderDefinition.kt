/*
 * Koin account-scope definition that builds a new AccountLocaleProvider from the SettingsDao
 * resolved in the same scope, without reading the AccountHolder argument.
 */
package com.evmemex

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.locale.AccountLocaleProvider
import org.koin.core.scope.Scope

object AccountLocaleProviderDefinition  : Function2<Scope, AccountHolder, LocaleProvider> {
    override fun invoke(scope: Scope, accountHolder: AccountHolder): LocaleProvider {
        return AccountLocaleProvider(scope.get<SettingsDao>())
    }
}
