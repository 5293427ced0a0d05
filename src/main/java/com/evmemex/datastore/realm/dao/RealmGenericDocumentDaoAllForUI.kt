/*
 * Builds the query call that lists documents for the UI. When the sorting has a tax year filter,
 * it reads the company's tax year start from settings synchronously and turns the year into a date
 * range; otherwise the range stays null. The range and the other filters go into a query builder
 * that RealmDaoCall.forQueryAll runs with the sorting fields.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import io.realm.Realm

internal class RealmGenericDocumentDaoAllForUI(private val sorting: DocumentSorting,
                                      private val dao: RealmGenericDocumentDao<*, *>,
                                      private val sortingFields: List<*>,
                                      private val onlyDoneEstimate: Boolean?,
                                      private val withIds: List<*>?,
                                      private val onlyFullyPaid: Boolean?) : (Realm) -> QueryDaoCall<*> {
    override fun invoke(realm: Realm): QueryDaoCall<*> {
        val taxYear = sorting.taxYearFilter
        val specificYearDateRange = if (taxYear != null) {
            val yearStart = dao.settingsDao.getSettings().sync().result.content.companySettings.taxYearStart
            DateRange.getTaxYearRange(taxYear.toInt(), yearStart.month, yearStart.day)
        } else {
            null
        }
        return RealmDaoCall.forQueryAll(dao.realmHelper, dao, sortingFields,
                RealmGenericDocumentDaoAllForUIQuery(dao, onlyDoneEstimate, specificYearDateRange, withIds, onlyFullyPaid))
    }
}
