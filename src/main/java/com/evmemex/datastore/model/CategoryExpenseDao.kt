/*
 * Gives access to the category expense entity through a DAO that works with a single instance of
 * it.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.SingleInstanceDao

interface CategoryExpenseDao : SingleInstanceDao<CategoryExpense, MutableCategoryExpense>
