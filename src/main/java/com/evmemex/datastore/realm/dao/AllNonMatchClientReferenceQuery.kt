/*
 * Narrows a RealmTime query for a UI list to times whose billing client does not match a given
 * reference. It builds the same document-scoped UI conditions and time type filter as the matching
 * variant, then inserts a negation in front of the client reference condition.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeType
import com.evmemex.datastore.realm.entity.RealmTime
import io.realm.RealmQuery

/**
 * specificType comes before clientReference in this constructor, the reverse of the matching
 * variant, so positional callers must follow this order.
 */
internal class AllNonMatchClientReferenceQuery<E, ME>(
        private val sorting: Time.Sorting,
        private val dao: RealmGenericTimeDao<E, ME>,
        private val docId: String?,
        private val docServerId: String?,
        private val withKeys: Collection<String>?,
        private val excludedKeys: Collection<String>?,
        private val onlyBilled: Boolean?,
        private val filter: String?,
        private val specificType: TimeType?,
        private val clientReference: Reference
) : (RealmQuery<RealmTime>) -> RealmQuery<RealmTime> where E : Time, ME : MutableTime {

    override fun invoke(query: RealmQuery<RealmTime>): RealmQuery<RealmTime> {
        return with(dao) {
            // Realm's not() negates what follows it, so it must sit directly before
            // filterClientReference; moved before filterTimeType, it would negate the type filter
            // instead.
            query.prepareForUI(
                    docId,
                    docServerId,
                    sorting.yearFilter?.let { DateRange.getCalendarYearRange(it) },
                    withKeys,
                    excludedKeys,
                    onlyBilled,
                    filter
            ).filterTimeType(specificType).not().filterClientReference(clientReference)
        }
    }
}
