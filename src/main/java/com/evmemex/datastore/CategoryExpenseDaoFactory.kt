/*
 * Produces an account's CategoryExpenseDao. A base DAO built from a scope-resolved dependency and
 * CategoryExpenseQuery is wrapped in RealmCategoryExpenseDao, which works on RealmCategoryExpense
 * rows.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.CategoryExpense
import com.evmemex.datastore.model.CategoryExpenseDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmCategoryExpenseDao
import com.evmemex.datastore.realm.entity.RealmCategoryExpense
import org.koin.core.scope.Scope

internal object CategoryExpenseDaoFactory : Function2<Scope, AccountHolder, CategoryExpenseDao> {

    /**
     * Only accountScope is read. The type of the get() lookup is inferred from generateBaseDao's
     * first parameter.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): CategoryExpenseDao =
        RealmCategoryExpenseDao(
            generateBaseDao(
                accountScope.get(),
                queryCreator = CategoryExpenseQuery
            )
        )
}
