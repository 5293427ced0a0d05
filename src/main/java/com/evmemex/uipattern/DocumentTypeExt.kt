/*
 * Maps each DocumentType constant to the per-type values the UI layer needs: filename and status
 * texts wrapped as StringInfo, toolbar title resource ids, pagination entity types, feature and
 * quota names, and tracking screen names. Each extension property is a getter, so its value is
 * recomputed on every access, and the StringInfo-backed ones build a new object each time. All but
 * one mapping use a when without else, so adding a DocumentType constant stops compilation until
 * each of them handles it.
 */
package com.evmemex.uipattern

import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.Quota
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.ScreenName

val DocumentType.localisedName: CharSequence
    get() {
        // The when is exhaustive, so resId is always one of the four filename string ids; the same
        // holds for every getter below that has no else branch.
        val resId = when (this) {
            DocumentType.INVOICE       -> R.string.filename_invoice
            DocumentType.ESTIMATE      -> R.string.filename_estimate
            DocumentType.PURCHASE_ORDER -> R.string.filename_purchase_order
            DocumentType.CREDIT_MEMO   -> R.string.filename_credit_memo
        }
        // Returned as a CharSequence through StringInfo with an empty argument array, in the same
        // form as the fetching texts below.
        return StringInfo(resId, emptyArray())
    }

/**
 * Unlike localisedName, the result is a bare Int resource id, not wrapped text.
 */
val DocumentType.docDetailsTitleRes: Int
    get() = when (this) {
        DocumentType.INVOICE       -> R.string.toolbar_title_invoice_details
        DocumentType.ESTIMATE      -> R.string.toolbar_title_estimate_details
        DocumentType.PURCHASE_ORDER -> R.string.toolbar_title_purchase_order_details
        DocumentType.CREDIT_MEMO   -> R.string.toolbar_title_credit_memo_details
    }

/**
 * Maps one to one by constant name, e.g. ESTIMATE gives PaginationInfo.EntityType.ESTIMATE.
 */
val DocumentType.toPaginationInfoEntityType: PaginationInfo.EntityType
    get() = when (this) {
        DocumentType.INVOICE -> PaginationInfo.EntityType.INVOICE
        DocumentType.ESTIMATE -> PaginationInfo.EntityType.ESTIMATE
        DocumentType.PURCHASE_ORDER -> PaginationInfo.EntityType.PURCHASE_ORDER
        DocumentType.CREDIT_MEMO -> PaginationInfo.EntityType.CREDIT_MEMO
    }

val DocumentType.featureName: Feature.Name<*>
    get() = when (this) {
        DocumentType.INVOICE -> Feature.Name.INVOICES
        DocumentType.ESTIMATE -> Feature.Name.ESTIMATE
        DocumentType.PURCHASE_ORDER -> Feature.Name.PURCHASE_ORDER
        DocumentType.CREDIT_MEMO -> Feature.Name.CREDIT_MEMO
    }

/**
 * Quota names are plural for every type, e.g. ESTIMATE maps to Quota.Name.ESTIMATES, while
 * featureName above maps it to Feature.Name.ESTIMATE.
 */
val DocumentType.quotaName: Quota.Name
    get() = when (this) {
        DocumentType.INVOICE -> Quota.Name.INVOICES
        DocumentType.ESTIMATE -> Quota.Name.ESTIMATES
        DocumentType.PURCHASE_ORDER -> Quota.Name.PURCHASE_ORDERS
        DocumentType.CREDIT_MEMO -> Quota.Name.CREDIT_MEMOS
    }

val DocumentType.documentFetchingText: CharSequence
    get() = when (this) {
        DocumentType.INVOICE -> StringInfo(R.string.invoice_fetching, emptyArray())
        DocumentType.ESTIMATE -> StringInfo(R.string.estimate_fetching, emptyArray())
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.purchase_order_fetching, emptyArray())
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.credit_memo_fetching, emptyArray())
    }

val DocumentType.documentFetchingFailureText: CharSequence
    get() = when (this) {
        DocumentType.INVOICE -> StringInfo(R.string.invoice_fetching_failure, emptyArray())
        DocumentType.ESTIMATE -> StringInfo(R.string.estimate_fetching_failure, emptyArray())
        DocumentType.PURCHASE_ORDER -> StringInfo(R.string.purchase_order_fetching_failure, emptyArray())
        DocumentType.CREDIT_MEMO -> StringInfo(R.string.credit_memo_fetching_failure, emptyArray())
    }

/**
 * Only INVOICE and ESTIMATE have a deposit message; PURCHASE_ORDER and CREDIT_MEMO reach the else
 * branch and throw IllegalStateException, so callers must check the type first.
 */
val DocumentType.documentSavingInvalidDepositText: CharSequence
    get() = when (this) {
        DocumentType.INVOICE -> StringInfo(R.string.deposit_invoice_saving_error_message, emptyArray())
        DocumentType.ESTIMATE -> StringInfo(R.string.deposit_estimate_saving_error_message, emptyArray())
        else -> throw IllegalStateException("Unsupported document type $this")
    }

/**
 * The let only binds the receiver as docType; the result is the same as a when on this.
 */
val DocumentType.editScreenName: ScreenName
    get() = let { docType ->
        when (docType) {
            DocumentType.INVOICE -> ScreenName.INVOICE_EDIT
            DocumentType.ESTIMATE -> ScreenName.ESTIMATE_EDIT
            DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_EDIT
            DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_EDIT
        }
    }

val DocumentType.manageScreenName: ScreenName
    get() = let { docType ->
        when (docType) {
            DocumentType.INVOICE -> ScreenName.INVOICE_MANAGE
            DocumentType.ESTIMATE -> ScreenName.ESTIMATE_MANAGE
            DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_MANAGE
            DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_MANAGE
        }
    }

/**
 * Like editScreenName and manageScreenName, each type maps to its own fullscreen preview screen
 * name.
 */
val DocumentType.previewScreenName: ScreenName
    get() = let { docType ->
        when (docType) {
            DocumentType.INVOICE -> ScreenName.INVOICE_FULLSCREEN_PREVIEW
            DocumentType.ESTIMATE -> ScreenName.ESTIMATE_FULLSCREEN_PREVIEW
            DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_FULLSCREEN_PREVIEW
            DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_FULLSCREEN_PREVIEW
        }
    }
