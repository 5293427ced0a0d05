/*
 * Finds the years of the earliest and latest non-deleted times by sorting the DAO's query on
 * content start date. The two years come back as a pair.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.realm.sort
import com.evmemex.year
import io.realm.Realm
import java.util.Date

internal class MinMaxYearsCalculator<E, ME>(
    private val dao: RealmGenericTimeDao<E, ME>
) : (Realm) -> Pair<Int, Int> where E : Time, ME : MutableTime {

    override fun invoke(forTransactionWithResult: Realm): Pair<Int, Int> {
        val query = with(dao) { queryCreator(forTransactionWithResult).filterNotDeleted() }
        val result = query.sort(
            listOf(DaoSortField(TimeContentStartDateSortProperty, StartDateProperty))
        )
            .findAll()

        val currentYear = Date().year()

        // The first and last sorted rows give the two ends. An empty result, or a time with no
        // content or start date, falls back to the current year for that end.
        return ((result.firstOrNull() as? Time)?.content?.startDate?.year() ?: currentYear) to
                ((result.lastOrNull() as? Time)?.content?.startDate?.year() ?: currentYear)
    }
}
