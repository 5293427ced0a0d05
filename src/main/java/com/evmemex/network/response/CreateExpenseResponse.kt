/*
 * Parses the expense the server saved from created_expense; this reply carries no dependencies.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Expense

class CreateExpenseResponse : BaseSaveEntityResponse<Expense> {
    @SerializedName("created_expense")
    override lateinit var entity: Expense
}
