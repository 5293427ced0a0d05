/*
 * Counts each paired document into its header bucket, adds its outstanding balance when it is in
 * company currency, and returns the document id.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isInCompanyCurrency
import com.evmemex.today.Today.ViewState

internal object CountAndSum : (Pair<Document, ViewState.HeadersInfo.Data>) -> String {

    override fun invoke(pair: Pair<Document, ViewState.HeadersInfo.Data>): String {
        val (document, headerData) = pair

        headerData.count++
        if (document.isInCompanyCurrency) {
            // Documents in another currency still raise the count but add nothing to the amount.
            headerData.amount = headerData.amount + document.calculation.payments.outstandingBalance
        }

        return document._id
    }
}
