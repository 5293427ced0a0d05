/*
 * Holds the sort and filter settings for a document list: which field to sort on, the direction,
 * an optional date range and an optional tax year. Gson names are fixed per field, and the class
 * is Serializable. Defaults sort by document date descending, with the range from
 * DateRange.getCalendarYearRange() and no tax year. SortType pairs each option with its keys and
 * label, and listForDocType decides which options a document type offers.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.DateRange
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.R
import java.io.Serializable

data class DocumentSorting(
    @SerializedName("sortType")
    val sortType: SortType = SortType.DOCUMENT_DATE,
    @SerializedName("sortOrder")
    val sortOrder: DaoSort = DaoSort.DESC,
    @SerializedName("dateFilter")
    val dateFilter: DateRange? = DateRange.getCalendarYearRange(),
    @SerializedName("taxYearFilter")
    val taxYearFilter: Int? = null
) : Serializable {

    /**
     * The three values differ for every option except DUE_DATE, so one is never a substitute for
     * another.
     */
    enum class SortType(
        val sortKey: String,
        val trackingIdentifier: String,
        val sortLabelResId: Int
    ) {
        DOCUMENT_DATE("doc_date", "document_date", R.string.document_list_sort_option_doc_date),
        DOCUMENT_NUMBER("doc_number", "document_number", R.string.document_list_sort_option_doc_number),
        DUE_DATE("due_date", "due_date", R.string.document_list_sort_option_due_date),
        PAID_DATE("date_paid", "paid_date", R.string.document_list_sort_option_paid_date),
        BILLING_NAME("billing_name", "client", R.string.document_list_sort_option_billing_name);

        companion object {

            fun listForDocType(
                documentType: DocumentType,
                includePaidOption: Boolean
            ): List<SortType> {

                // Only invoices offer due date, and paid date only when includePaidOption is true;
                // for example, INVOICE with false gives four options. Every other type gets three.
                return when (documentType) {
                    DocumentType.INVOICE -> {
                        if (includePaidOption) {
                            listOf(DOCUMENT_DATE, DOCUMENT_NUMBER, DUE_DATE, PAID_DATE, BILLING_NAME)
                        } else {
                            listOf(DOCUMENT_DATE, DOCUMENT_NUMBER, DUE_DATE, BILLING_NAME)
                        }
                    }
                    else -> listOf(DOCUMENT_DATE, DOCUMENT_NUMBER, BILLING_NAME)
                }
            }
        }
    }
}
