/*
 * Holds a document list filter choice (which category of documents to show and the sort direction)
 * under the Gson field names filterType and filterOrder. Each category also carries its display
 * strings, a tracking identifier and an identifier for finding it from a deep link.
 */
package com.evmemex.datastore.model

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.R

/**
 * Constructing with no arguments gives all documents in descending order.
 */
data class DocumentFiltering(
    @SerializedName("filterType")
    val filterType: FilterType = FilterType.ALL_DOCUMENTS,

    @SerializedName("filterOrder")
    val filterOrder: DaoSort = DaoSort.DESC
) {
    /**
     * Gson writes these constants by their constant names, because they have no SerializedName.
     * The tracking and deep-link strings are separate values, though every constant sets them to
     * the same text.
     */
    enum class FilterType(
        val trackingIdentifier: String,
        @StringRes val filterLabelResId: Int,
        @StringRes val filterEmptyStateResId: Int,
        private val deepLinkIdentifier: String
    ) {
        ALL_DOCUMENTS(
            "all_documents",
            R.string.document_filter_option_all_documents,
            R.string.document_filter_option_all_documents_empty,
            "all_documents"
        ),
        OVERDUE(
            "overdue",
            R.string.document_filter_option_overdue,
            R.string.document_filter_option_overdue_empty,
            "overdue"
        ),
        UNPAID(
            "unpaid",
            R.string.document_filter_option_unpaid,
            R.string.document_filter_option_unpaid_empty,
            "unpaid"
        ),
        INVOICES(
            "invoices",
            R.string.document_filter_option_invoices,
            R.string.document_filter_option_invoices_empty,
            "invoices"
        ),
        ESTIMATES(
            "estimates",
            R.string.document_filter_option_estimates,
            R.string.document_filter_option_estimates_empty,
            "estimates"
        ),
        PURCHASE_ORDERS(
            "purchase_orders",
            R.string.document_filter_option_purchase_orders,
            R.string.document_filter_option_purchase_orders_empty,
            "purchase_orders"
        ),
        CREDIT_MEMOS(
            "credit_memos",
            R.string.document_filter_option_credit_memo,
            R.string.document_filter_option_credit_memo_empty,
            "credit_memos"
        );

        companion object {
            /**
             * Compares exactly and case-sensitively against the private deep-link identifier:
             * "unpaid" gives UNPAID, while "Unpaid" or an unknown value gives null, which callers
             * must handle.
             */
            fun parseDeepLink(filter: String) = values().firstOrNull { it.deepLinkIdentifier == filter }
        }
    }
}
