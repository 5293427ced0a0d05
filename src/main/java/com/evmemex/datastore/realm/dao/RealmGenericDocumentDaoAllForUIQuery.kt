/*
 * Turns the UI filters into a query transform: each call hands the query, date range, ids and paid
 * filter to the dao's prepareForUI, with the estimate flag first mapped to a status by the dao.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.realm.entity.RealmDocument
import io.realm.RealmQuery

internal class RealmGenericDocumentDaoAllForUIQuery(private val dao: RealmGenericDocumentDao<*, *>,
                                           private val onlyDoneEstimate: Boolean?,
                                           private val dateRange: DateRange?,
                                           private val withIds: List<*>?,
                                           private val onlyFullyPaid: Boolean?) : (RealmQuery<RealmDocument>) -> RealmQuery<RealmDocument> {
    override fun invoke(query: RealmQuery<RealmDocument>) =
        dao.prepareForUI(query, dateRange, withIds, onlyFullyPaid, dao.estimateStatusForQuery(onlyDoneEstimate))
}
