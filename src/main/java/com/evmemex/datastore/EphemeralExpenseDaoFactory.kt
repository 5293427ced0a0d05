/*
 * Gets the ephemeral expense DAO from ephemeral() on the ExpenseDao in the account scope, so
 * ExpenseDao must be registered there.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralExpenseDao
import com.evmemex.datastore.model.ExpenseDao
import org.koin.core.scope.Scope

internal object EphemeralExpenseDaoFactory : Function2<Scope, AccountHolder, EphemeralExpenseDao> {
    override fun invoke(accountScope: Scope, account: AccountHolder): EphemeralExpenseDao =
        accountScope.get<ExpenseDao>().ephemeral()
}
