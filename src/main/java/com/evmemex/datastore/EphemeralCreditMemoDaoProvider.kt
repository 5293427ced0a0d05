/*
 * Derives the ephemeral credit memo DAO by calling ephemeral() on the scope's CreditMemoDao, so
 * that DAO must also be registered in this account scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.EphemeralCreditMemoDao

import org.koin.core.scope.Scope

internal object EphemeralCreditMemoDaoProvider : Function2<Scope, AccountHolder, EphemeralCreditMemoDao> {
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralCreditMemoDao =
        accountScope.get<CreditMemoDao>().ephemeral()
}
