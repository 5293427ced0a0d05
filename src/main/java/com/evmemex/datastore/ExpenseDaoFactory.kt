/*
 * Builds an account's ExpenseDao. RealmExpenseDao wraps a base DAO that uses RealmExpenseQuery to
 * select rows, plus two more dependencies looked up in the account scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmExpenseDao
import com.evmemex.datastore.realm.entity.RealmExpense
import org.koin.core.scope.Scope

internal object ExpenseDaoFactory : Function2<Scope, AccountHolder, ExpenseDao> {

    /**
     * The three get() lookups take their types from the parameter positions in generateBaseDao and
     * RealmExpenseDao. The account holder argument is never used.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): ExpenseDao =
        RealmExpenseDao(
            generateBaseDao(
                accountScope.get(),
                queryCreator = RealmExpenseQuery
            ),
            accountScope.get(),
            accountScope.get()
        )
}
