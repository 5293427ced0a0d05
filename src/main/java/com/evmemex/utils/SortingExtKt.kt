/*
 * Turns the nullable sorting and filtering settings of document, expense and tracked-time lists
 * into display labels and tracking values. Each label getter picks a string resource by sort type.
 * When a year filter is set, it picks the filtered variant instead, which takes the year as its
 * argument, and wraps the result in StringInfo. A null receiver, or one without a sort or filter
 * type, yields an empty string rather than a label.
 */
@file:JvmName("SortingExtKt")

package com.evmemex.utils

import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.Expense
import com.evmemex.datastore.model.Time
import com.evmemex.jobs.R
import com.evmemex.invoice2goplus.R as PlusR
import com.evmemex.tracking.InputIdentifier

/**
 * With no year set this gives the plain total label; otherwise it gives the filtered total label
 * formatted with the year, e.g. 2021.
 */
private fun Int?.getTotalText(): CharSequence {
    return when (this) {
        null -> StringInfo(R.string.list_generic_total)
        else -> StringInfo(R.string.list_generic_total_filtered, this)
    }
}
val DocumentSorting?.listTotalLabel: CharSequence get() = this?.taxYearFilter.getTotalText()
val Expense.Sorting?.totalLabel: CharSequence get() = this?.taxYearFilter.getTotalText()
val Time.Sorting?.totalLabel: CharSequence get() = this?.yearFilter.getTotalText()
/**
 * A null year maps to the all-years tracking value; otherwise the year's decimal text is used, so
 * 2021 becomes "2021".
 */
private fun Int?.getTrackingValue(): String { return this?.toString() ?: InputIdentifier.ExtraData.ALL_YEARS.trackingValue }
val DocumentSorting?.taxYearFilterTrackingValue: CharSequence get() = this?.taxYearFilter.getTrackingValue()
val Expense.Sorting?.taxYearFilterTrackingValue: CharSequence get() = this?.taxYearFilter.getTrackingValue()

val DocumentSorting?.sortingLabel: CharSequence get() {
    return this?.run {
        // The `return ""` leaves the whole getter, so a non-null sorting without a sort type still
        // gives an empty label. This when has no else, so the compiler requires a branch for every
        // sort type, and a new one must be added here.
        when (this.sortType ?: return "") {
            DocumentSorting.SortType.DOCUMENT_DATE -> when (taxYearFilter) {
                null -> StringInfo(PlusR.string.document_list_sorted_by_doc_date)
                else -> StringInfo(PlusR.string.document_list_sorted_by_doc_date_filtered, taxYearFilter)
            }
            DocumentSorting.SortType.DOCUMENT_NUMBER -> when (taxYearFilter) {
                null -> StringInfo(PlusR.string.document_list_sorted_by_doc_number)
                else -> StringInfo(PlusR.string.document_list_sorted_by_doc_number_filtered, taxYearFilter)
            }
            DocumentSorting.SortType.PAID_DATE -> when (taxYearFilter) {
                null -> StringInfo(PlusR.string.document_list_sorted_by_paid_date)
                else -> StringInfo(PlusR.string.document_list_sorted_by_paid_date_filtered, taxYearFilter)
            }
            DocumentSorting.SortType.DUE_DATE -> when (taxYearFilter) {
                null -> StringInfo(PlusR.string.document_list_sorted_by_due_date)
                else -> StringInfo(PlusR.string.document_list_sorted_by_due_date_filtered, taxYearFilter)
            }
            DocumentSorting.SortType.BILLING_NAME -> when (taxYearFilter) {
                null -> StringInfo(PlusR.string.document_list_sorted_by_billing_name)
                else -> StringInfo(PlusR.string.document_list_sorted_by_billing_name_filtered, taxYearFilter)
            }
        }
    } ?: ""
}

val Expense.Sorting?.sortingLabel: CharSequence
    get() {
        return this?.run {
            // A missing type returns an empty label from the getter, just as in the document label
            // above.
            when (this.type ?: return "") {
                Expense.SortType.CATEGORY -> when (taxYearFilter) {
                    null -> StringInfo(PlusR.string.expense_list_sorted_by_category)
                    else -> StringInfo(PlusR.string.expense_list_sorted_by_category_filtered, taxYearFilter)
                }
                Expense.SortType.DATE -> when (taxYearFilter) {
                    null -> StringInfo(PlusR.string.expense_list_sorted_by_date)
                    else -> StringInfo(PlusR.string.expense_list_sorted_by_date_filtered, taxYearFilter)
                }
            }
        } ?: ""
    }

/**
 * A missing filter type returns an empty label from the getter, and the safe-call chain falls back
 * to an empty string when no resource id comes out of it.
 */
val DocumentFiltering?.filteringLabel: CharSequence
    get() = this?.run { filterType ?: return ""}?.filterLabelResId?.let { StringInfo(it) } ?: ""

val DocumentFiltering?.filteringEmptyLabel: CharSequence
    get() = this?.run { filterType ?: return "" }?.filterEmptyStateResId?.let { StringInfo(it) } ?: ""

val Time.Sorting?.sortingLabel: CharSequence
    get() {
        return this?.run<Time.Sorting, CharSequence> {
            // Here `return@run` leaves only the run lambda. Its explicit CharSequence type lets
            // the empty string and the StringInfo branches share one result type, and the getter
            // then returns that empty string.
            when (this.type ?: return@run "") {
                Time.SortType.DATE -> when (yearFilter) {
                    null -> StringInfo(PlusR.string.tracked_time_list_sorted_by_date)
                    else -> StringInfo(PlusR.string.tracked_time_list_sorted_by_date_filtered, yearFilter)
                }
                Time.SortType.CLIENT -> when (yearFilter) {
                    null -> StringInfo(PlusR.string.tracked_time_list_sorted_by_client)
                    else -> StringInfo(PlusR.string.tracked_time_list_sorted_by_client_filtered, yearFilter)
                }
            }
        } ?: ""
    }
