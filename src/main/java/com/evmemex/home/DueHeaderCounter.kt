/*
 * Adds a document to its header data. The count always rises by one, but the outstanding balance
 * is added to the amount only in company currency. The document id is returned.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isInCompanyCurrency
import com.evmemex.today.Today

internal object DueHeaderCounter : (Pair<Document, Today.ViewState.HeadersInfo.Data>) -> String {
    override fun invoke(documentAndHeader: Pair<Document, Today.ViewState.HeadersInfo.Data>) = documentAndHeader.second.run {
        val doc = documentAndHeader.first

        count++

        if (doc.isInCompanyCurrency) {
            amount += doc.calculation.payments.outstandingBalance
        }

        doc._id
    }
}
