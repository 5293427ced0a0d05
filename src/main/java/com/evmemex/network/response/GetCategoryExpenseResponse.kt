/*
 * Holds the set of expense category names read from "expense_categories".
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

class GetCategoryExpenseResponse {
    @SerializedName("expense_categories")
    lateinit var categoriesExpense: Set<String>
}
