/*
 * Builds user-facing text from documents: a lowercase PDF file name and a localised label of type
 * plus number. Both map each DocumentType to a string resource wrapped in StringInfo, then turn it
 * into text by string templating or toString.
 */
package com.evmemex.clientcomms.extensions

import com.evmemex.StringInfo
import com.evmemex.clientcomms.R
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType
import com.evmemex.sanitiseForFileName
import java.util.Locale

internal fun Document.getProposedPdfFileName(): String {
    // Joins type name, underscore, sanitised number and .pdf, then lowercases it all; a null
    // docNumber leaves nothing after the underscore, so the name ends in "_.pdf".
    return "${header.type.localisedName}_${content.docNumber?.sanitiseForFileName().orEmpty()}.pdf"
        .lowercase(Locale.ENGLISH)
}

internal val DocumentType.localisedName: CharSequence
    get() = when (this) {
        DocumentType.INVOICE -> R.string.filename_invoice
        DocumentType.ESTIMATE -> R.string.filename_estimate
        DocumentType.PURCHASE_ORDER -> R.string.filename_purchase_order
        DocumentType.CREDIT_MEMO -> R.string.filename_credit_memo
    }.let { StringInfo(it) }

val Document?.docTypeAndNumberLabel: String
    get() {
        val docType = this?.docType
        val docNumber = this?.content?.docNumber
        // A null receiver makes docType null, which falls to else and gives an empty label; a null
        // number is passed to the resource as an empty string.
        return when (docType) {
            DocumentType.INVOICE -> R.string.invoice_label_number.let { StringInfo(it,docNumber ?: "") }
            DocumentType.ESTIMATE -> R.string.estimate_label_number.let { StringInfo(it,docNumber ?:"") }
            DocumentType.PURCHASE_ORDER -> R.string.purchase_order_label_number.let { StringInfo(it,docNumber ?: "") }
            DocumentType.CREDIT_MEMO -> R.string.credit_memo_label_number.let { StringInfo(it,docNumber ?: "") }
            else -> ""
        }.toString()
    }
