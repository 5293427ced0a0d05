/*
 * Provides the account's ephemeral client DAO by resolving the regular ClientDao from the same
 * scope and calling its ephemeral() method.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.EphemeralClientDao

import org.koin.core.scope.Scope

internal object EphemeralClientDaoProvider : Function2<Scope, AccountHolder, EphemeralClientDao> {
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralClientDao =
        accountScope.get<ClientDao>().ephemeral()
}
