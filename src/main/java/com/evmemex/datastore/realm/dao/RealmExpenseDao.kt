/*
 * Implements expense storage on a Realm database, combining shared base Realm daos through
 * interface delegation with expense-specific queries. Listing builds a sort order, optionally
 * narrows to a tax year, then applies either a primary-key set or a text filter, and always drops
 * deleted rows. Tax-year bounds come from the company settings, which are read synchronously
 * inside each transaction that needs them. An ephemeral copy of the dao runs the same logic
 * against an in-memory realm when one is configured.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.EphemeralExpenseDao
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MutableExpense
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.realm.beginsWith
import com.evmemex.datastore.realm.greaterThanOrEqualTo
import com.evmemex.datastore.realm.lessThanOrEqualTo
import com.evmemex.datastore.realm.sort
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmExpense
import com.evmemex.datastore.realm.entity.RealmExpenseContent
import com.evmemex.getTaxYear
import com.evmemex.year

import io.realm.Case
import io.realm.RealmQuery
import io.realm.Sort

import java.util.Date
import java.util.Locale

/**
 * Server, deletable and dirty behaviour all delegate to base daos wrapping the same realmDaoUtils,
 * and unqualified helpers such as realmHelper, createQuery and primaryKeyColumnName come from the
 * delegated interfaces.
 */
class RealmExpenseDao(

    private val realmDaoUtils : RealmDaoUtils<Expense, MutableExpense, RealmExpense>,
    private val fileDao: FileDao,
    private val settingsDao : SettingsDao

) : GenericServerDao<String, Expense> by BaseRealmServerDao(realmDaoUtils),
    GenericDeletableDao<String, Expense> by BaseRealmDeletableDao(realmDaoUtils),
    GenericDirtyDao<String, Expense> by BaseRealmDirtyDao(realmDaoUtils),
    RealmDaoUtils<Expense, MutableExpense, RealmExpense> by realmDaoUtils,
    EphemeralExpenseDao {

    // Backed by the in-memory realm when one exists, otherwise this dao itself
    private val ephemeralDao : EphemeralExpenseDao by lazy {
        // Built once, on the first ephemeral() call; the nested dao is an ordinary
        // RealmExpenseDao, so it reuses this class's query logic against the in-memory helper.
        realmHelper.inMemoryVersion?.let { realmHelperInMemoryHelper ->
            RealmExpenseDao(
                realmDaoUtils = BaseRealmDao(
                    realmHelperInMemoryHelper,
                    Expense::class.java,
                    RealmExpense::class.java,
                    this,
                    { realm -> realm.where(RealmExpense::class.java) },
                    {},
                    {}
                ),
                fileDao = fileDao,
                settingsDao = settingsDao
            )
        } ?: this
    }

    override fun ephemeral() : EphemeralExpenseDao = ephemeralDao

    override fun all(
        sorting: Expense.Sorting,
        withKeys: Collection<String>?,
        filter: String?
    ): QueryDaoCall<List<Expense>> {

        // Date is always a sort key; for CATEGORY sorting, category is inserted ahead of it, so
        // rows sort by category and then by date within each category, both in the same order.
        val sortingFields =
            mutableListOf(
                DaoSortField(
                    RealmExpense::content, RealmExpenseContent::date,
                    order = sorting.order
                )
            )

        if (sorting.type == Expense.SortType.CATEGORY) {
            sortingFields.add(
                0,
                DaoSortField(
                    RealmExpense::content, RealmExpenseContent::category,
                    order = sorting.order
                )
            )
        }

        return RealmDaoCall.forTransactionWithQueryResult(realmHelper) {

            // Evaluated inside the transaction so the settings read and the query share it; a null
            // taxYearFilter leaves dates unfiltered.
            val taxYearRange =
                sorting.taxYearFilter.let { taxYear ->
                    if (taxYear != null) {

                        val fiscalYearStart =
                            settingsDao.getSettings().sync().result.content.companySettings.taxYearStart

                        DateRange.getTaxYearRange(taxYear.toInt(), fiscalYearStart.month, fiscalYearStart.day)
                    } else {
                        null
                    }
                }

            RealmDaoCall.forQueryAll(realmHelper, this@RealmExpenseDao, sortingFields) {
                // A non-null withKeys takes precedence, and the text filter is then ignored
                // entirely.
                filterDate(this, taxYearRange)
                    .let { realmQuery ->
                        if (withKeys != null) {
                            if (withKeys.isEmpty()) {
                                // An empty key set must match nothing
                                realmQuery.equalTo(primaryKeyColumnName, "")
                            } else {
                                realmQuery.`in`(primaryKeyColumnName, withKeys.toTypedArray())
                            }
                        } else {
                            // The deleted filter below is applied on every branch, including
                            // explicit key lookups.
                            filterQuery(realmQuery, filter)
                        }
                    }
                    .filterNotDeleted()
            }

        }

    }

    override fun getAllMerchants(): QueryDaoCall<List<String>> = RealmDaoCall.forTransactionWithResult(realmHelper) {

        // Merchants differing only in case, such as "Cafe" and "cafe", collapse to whichever comes
        // first from all(); the final sort is case-sensitive, so capitalised names come before
        // lowercase ones.
        all()
            .sync()
            .result
            .map {
                it.content.merchant
            }
            .filterNotNull()
            .distinctBy { it.lowercase(Locale.getDefault()) }
            .sortedBy { it }

    }

    override fun hasExpenses(): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {

        // Counts only rows not marked deleted.
        createQuery()
            .filterNotDeleted()
            .count() > 0

    }

    override fun getMinMaxExpenseTaxYears(): QueryDaoCall<Pair<Int, Int>> =
            RealmDaoCall.forTransactionWithResult(realmHelper) {

                val fiscalYearStartDate =
                    settingsDao.getSettings().sync().result.content.companySettings.taxYearStart

                // Sorting ascending by date makes the first and last results the earliest and
                // latest expenses.
                val resultQuery =
                    createQuery()
                        .sort("content._date", Sort.ASCENDING)
                        .findAll()

                val minExpense = resultQuery.firstOrNull() as? Expense

                val maxExpense = resultQuery.lastOrNull() as? Expense

                val currentYear = Date().year()

                // With no expenses, or a missing date, each bound falls back to the current year,
                // so an empty store yields the pair (currentYear, currentYear).
                val minTaxYear =
                    minExpense?.content?.date?.let {
                        it.getTaxYear(fiscalYearStartDate.month, fiscalYearStartDate.day)
                    } ?: currentYear

                val maxTaxYear =
                    maxExpense?.content?.date?.let {
                         it.getTaxYear(fiscalYearStartDate.month, fiscalYearStartDate.day)
                    } ?: currentYear

                minTaxYear to maxTaxYear

            }

    override fun putFile(expenseId: String, fileId: String): TransactionDaoCall =
            mutate(expenseId) {
                // The file is fetched synchronously inside the mutate block, then attached to the
                // expense content.
                val file = fileDao.get(fileId).sync().result

                content.file = file

            }

    override fun getReferenceFor(expenseId: String): QueryDaoCall<Reference?> =
            RealmDaoCall.forTransactionWithResult(realmHelper) {

                get(expenseId)
                    .sync()
                    .result.let {
                    // Yields null when no expense has this id.
                    it?.createReference()
                }

            }

    override fun hasMultipleCurrencies(): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {

            // After sorting by currency, the first and last rows hold the smallest and largest
            // values; they differ only when at least two distinct currencies exist. An empty store
            // gives null versus null, so false.
            val resultQuery =
                createQuery()
                    .sort(
                        listOf(
                            DaoSortField(RealmExpense::content, RealmExpenseContent::currency)
                        ))
                    .findAll()

            val minCurrency = resultQuery.firstOrNull()?.content?.currency

            val maxCurrency = resultQuery.lastOrNull()?.content?.currency

            minCurrency != maxCurrency

        }

    /**
     * Returns the query unchanged when there is no range; otherwise both bounds are inclusive and
     * grouped, so they combine with later conditions as one clause.
     */
    internal fun filterDate(realmQuery: RealmQuery<RealmExpense>, dateRange: DateRange?) =
            if (dateRange != null) {

                realmQuery
                    .beginGroup()
                    .greaterThanOrEqualTo(
                        RealmExpense::content, RealmExpenseContent::date,
                        value = dateRange.lowerBound
                    )
                    .lessThanOrEqualTo(
                        RealmExpense::content, RealmExpenseContent::date,
                        value = dateRange.upperBound
                    )
                    .endGroup()

            } else null ?: realmQuery

    internal fun filterQuery(realmQuery: RealmQuery<RealmExpense>, query: String?) =
        if (query == null || query.isEmpty()) {
            realmQuery
        } else {
            // Case-insensitive prefix match on any of three fields, grouped so the OR stays inside
            // the group. For example "co" matches merchant "Coffee Bar" or category "Commute".
            realmQuery
                .beginGroup()
                .beginsWith(RealmExpense::content, RealmExpenseContent::merchant, value = query, casing = Case.INSENSITIVE)
                .or()
                .beginsWith(RealmExpense::content, RealmExpenseContent::category, value = query, casing = Case.INSENSITIVE)
                .or()
                .beginsWith(RealmExpense::content, RealmExpenseContent::description, value = query, casing = Case.INSENSITIVE)
                .endGroup()
        }
}
