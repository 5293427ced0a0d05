package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.formatShort
import com.evmemex.getRelativeDisplayDateWithParams
import com.evmemex.invoice2goplus.R

/**
 * Given a [DocumentType] as nullable, returns the [CharSequence] representing the "type description"
 * of the document. for example, the fragment in the sentence "The invoice you had created..."
 *
 * Returns empty string if null
 */
@get:JvmName("zombieDocumentDescription")
internal val DocumentType?.zombieDocumentDescription: CharSequence
    get() = when(this) {
        // The when has no else branch, so adding a DocumentType constant stops compilation until
        // it gets a description string here.
        DocumentType.INVOICE -> StringInfo(R.string.zombie_invoice_description)
        DocumentType.ESTIMATE -> StringInfo(R.string.zombie_estimate_description)
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.zombie_credit_memo_description)
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.zombie_purchase_order_description)
        // Null maps to a plain empty string rather than a StringInfo, so the result is an empty
        // CharSequence.
        null -> ""
    }

/**
 * Returns the type of the [Document] as a nullable [DocumentType]. Null if null
 */
internal val Document?.docType: DocumentType?
    get() = this?.docType

/**
 * Returns the formatted creation date of the [Document] as a [String]. Empty string if null
 */
internal val Document?.zombieCreatedDateFormatted: String
    get() = this?.header?.createdDate?.formatShort(Locales.app).orEmpty()

/**
 * Returns the "no longer exists" amount section sub-label on the zombie document preview screen.
 * for example: "Created: yesterday".
 *
 * Returns empty string if null
 */
internal val Document?.zombiePreviewScreenAmountSublabel: CharSequence
    get() = this?.header?.createdDate?.getRelativeDisplayDateWithParams(
            today = { StringInfo(R.string.zombie_document_created_date_today) },
            yesterday = { StringInfo(R.string.zombie_document_created_date_yesterday) },
            absolutePastWithDay = { StringInfo(R.plurals.zombie_document_created_date_relative_past, it, quantity = it) },
            absolutePastWithDays = { StringInfo(R.string.zombie_document_created_date_generic, this.zombieCreatedDateFormatted) })
            ?: ""
