/*
 * Maps a tapped create-menu item id to a pair of the document type it creates and the button
 * identifier used for tracking.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentType
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Function
import kotlin.Pair

object FabMenuToDocumentType : Function<Int, Pair<DocumentType, InputIdentifier.Button>> {
    override fun apply(id: Int): Pair<DocumentType, InputIdentifier.Button> {
        // Only these four creating ids are handled, and any other id, including the statement and
        // quick-sale entries, throws, so callers must filter those out first.
        return when (id) {
            R.id.create_invoice -> DocumentType.INVOICE to InputIdentifier.Button.CREATE_INVOICE
            R.id.create_estimate -> DocumentType.ESTIMATE to InputIdentifier.Button.CREATE_ESTIMATE
            R.id.create_purchase_order -> DocumentType.PURCHASE_ORDER to InputIdentifier.Button.CREATE_PURCHASE_ORDER
            R.id.create_credit_memo -> DocumentType.CREDIT_MEMO to InputIdentifier.Button.CREATE_CREDIT_MEMO
            else -> throw IllegalArgumentException("menu id:$id not recognized")
        }
    }
}
