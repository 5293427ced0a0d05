/*
 * Narrows a RealmTime query for a UI list that is not tied to a document, so both document
 * arguments are passed as null. Only the keys, billed flag, text filter and optional calendar-year
 * range from prepareForUI apply, with no time type step afterwards.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.realm.entity.RealmTime
import io.realm.RealmQuery

internal class AllForUIQuery<E, ME>(
        private val sorting: Time.Sorting,
        private val dao: RealmGenericTimeDao<E, ME>,
        private val withKeys: Collection<String>?,
        private val excludedKeys: Collection<String>?,
        private val onlyBilled: Boolean?,
        private val filter: String?
) : (RealmQuery<RealmTime>) -> RealmQuery<RealmTime> where E : Time, ME : MutableTime {

    override fun invoke(query: RealmQuery<RealmTime>): RealmQuery<RealmTime> {
        return with(dao) {
            // DateRange.getCalendarYearRange is called on each invocation, and only when the
            // sorting carries a year filter.
            query.prepareForUI(
                    null,
                    null,
                    sorting.yearFilter?.let { DateRange.getCalendarYearRange(it) },
                    withKeys,
                    excludedKeys,
                    onlyBilled,
                    filter
            )
        }
    }
}
