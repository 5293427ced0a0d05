package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.model.CategoryExpense
import com.evmemex.datastore.model.CategoryExpenseDao
import com.evmemex.datastore.model.MutableCategoryExpense
import com.evmemex.datastore.realm.entity.RealmCategoryExpense

/**
 * The one stored CategoryExpense of the account.
 */
class RealmCategoryExpenseDao(
    realmDaoUtils: RealmDaoUtils<CategoryExpense, MutableCategoryExpense, RealmCategoryExpense>
) : RealmDaoUtils<CategoryExpense, MutableCategoryExpense, RealmCategoryExpense> by realmDaoUtils, CategoryExpenseDao,
    GenericSingleInstanceDao<CategoryExpense, MutableCategoryExpense> by BaseRealmSingleInstanceDao(realmDaoUtils)
