/*
 * Declares the expense entity, which pairs a shared header with expense content, plus the sort and
 * filter settings used to list expenses and a companion that delegates creation to
 * EntityClassInfoEntityCreator.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.DateRange
import com.evmemex.datastore.DaoSort
import com.evmemex.tracking.Trackable

interface Expense : ServerEntity, DirtyEntity, DeletableEntity, Billable, Trackable {

    val header: CommonHeader
    val content: ExpenseContent

    enum class SortType(
        val sortKey: String,
        val trackingIdentifier: String
    ) {
        CATEGORY("category", "category"),
        DATE("date", "date"),
    }

    /**
     * Defaults to category order, descending, limited to DateRange.getCalendarYearRange(), with no
     * tax-year filter; the SerializedName keys fix the JSON field names.
     */
    data class Sorting(
        @SerializedName("sortType")
        val type: SortType = SortType.CATEGORY,

        @SerializedName("sortOrder")
        val order: DaoSort = DaoSort.DESC,

        @SerializedName("dateFilter")
        val dateFilter: DateRange? = DateRange.getCalendarYearRange(),

        @SerializedName("taxYearFilter")
        val taxYearFilter: Int? = null
    )

    companion object :
        EntityCreator<Expense, MutableExpense> by EntityClassInfoEntityCreator(Expense::class)
}
