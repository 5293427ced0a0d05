/*
 * Totals totalPayable over the documents a UI list would show, restricted to one currency. It
 * reuses the DAO's UI query filters for ids, payment state and estimate status. It can also narrow
 * to a tax year bounded by the company's configured tax-year start, then adds a currency-code
 * condition before summing as a Long.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.DateRange
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings
import com.evmemex.datastore.realm.equalTo
import io.realm.Realm
import java.io.Serializable
import java.util.Currency

internal class SumTotalPayableForUILambda<E : com.evmemex.datastore.model.Document, ME : com.evmemex.datastore.model.MutableDocument>(
    private val sorting: DocumentSorting,
    private val dao: RealmGenericDocumentDao<E, ME>,
    private val onlyDoneEstimate: Boolean?,
    private val withIds: List<String?>?,
    private val onlyFullyPaid: Boolean?,
    private val currency: Currency,
) : (Realm) -> Long {
    override fun invoke(realm: Realm): Long {
        // taxYearFilter is parsed with toInt(), so a non-numeric value throws. A null filter means
        // no date range.
        val yearRange = sorting.taxYearFilter
            ?.toInt()?.let { taxYear ->
                val taxYearStart = dao.settingsDao.getSettings().sync().result!!.content.companySettings.taxYearStart
                DateRange.getTaxYearRange(
                    taxYear,
                    taxYearStart.month,
                    taxYearStart.day,
                )
            }
        val estimateStatuses = dao.estimateStatusForQuery(onlyDoneEstimate)
        val query = dao.prepareForUI(
            dao.queryCreator(realm),
            yearRange,
            withIds,
            onlyFullyPaid,
            estimateStatuses,
        )
        // The currency condition follows the nested path content, settings, currencyCode.
        return query.equalTo(
            RealmDocument::content,
            RealmDocumentContent::settings,
            RealmDocumentPresetSettings::currencyCode,
            value = currency
        ).findAll().sumOf {
            // An empty result sums to 0.
            it.calculation.totalPayable
        }
    }
}
