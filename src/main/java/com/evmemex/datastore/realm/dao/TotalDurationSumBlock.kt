/*
 * Sums the durations of the time entries a DAO query finds, working as a function from an open
 * Realm to a Long. The stored key, billing and text filters go into prepareForUI.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.model.Time
import io.realm.Realm

internal class TotalDurationSumBlock(
    private val sorting: Time.Sorting,
    private val dao: RealmGenericTimeDao<*, *>,
    private val withKeys: Collection<String>?,
    private val excludedKeys: Collection<String>?,
    private val onlyBilled: Boolean?,
    private val filter: String?
) : (Realm) -> Long {

    override fun invoke(realm: Realm): Long {
        // Without a year filter, range stays null and null is passed on.
        val range: DateRange? =
            sorting.yearFilter?.toInt()?.let { DateRange.getCalendarYearRange(it) }

        return with(dao) {
            dao.queryCreator(realm).prepareForUI(
                null, null, range,
                withKeys, excludedKeys, onlyBilled, filter
            )
        }
            .findAll()
            .asIterable()
            .fold(0L) { total, time -> total + time.content.duration }
    }

}
