package com.evmemex.datastore.model

import com.evmemex.datastore.DeletableDao
import com.evmemex.datastore.DirtyDao
import com.evmemex.datastore.EphemeralDaoGenerator
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.ServerDao
import com.evmemex.datastore.TransactionDaoCall

/**
 * Besides the queries below, this inherits server, deletion and dirty-state operations and
 * generates EphemeralExpenseDao instances.
 */
interface ExpenseDao : EphemeralDaoGenerator<EphemeralExpenseDao>, ServerDao<Expense, MutableExpense>,
    DeletableDao<Expense, MutableExpense>, DirtyDao<Expense, MutableExpense> {

    // region Queries

    /**
     * Emits [Pair] or [null]. First element is the minimum year and second
     * element is the maximum year.
     */
    fun getMinMaxExpenseTaxYears(): QueryDaoCall<Pair<Int, Int>>

    /**
     * Emits whether there are any expenses.
     */
    fun hasExpenses(): QueryDaoCall<Boolean>

    /**
     * Emits [Boolean] indicating whether multiple currencies are used in
     * business. If there is only one currency used, [hasMultipleCurrencies]
     * emits false.
     */
    fun hasMultipleCurrencies(): QueryDaoCall<Boolean>

    fun getAllMerchants(): QueryDaoCall<List<String>>

    /**
     * Looks up one expense by id rather than querying a list.
     */
    fun getReferenceFor(expenseId: String): QueryDaoCall<Reference?>

    /**
     * withKeys and filter default to null, so callers may pass only a sorting. The sorting also
     * carries the date range and tax-year filter.
     */
    fun all(sorting: Expense.Sorting, withKeys: Collection<String>? = null, filter: String? = null): QueryDaoCall<List<Expense>>
    // endregion Queries

    // region Actions
    fun putFile(
        expenseId: String,
        fileId: String
    ): TransactionDaoCall
    // endregion Actions
}
