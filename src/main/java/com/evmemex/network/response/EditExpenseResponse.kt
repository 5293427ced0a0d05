/*
 * Holds the expense returned under updated_expense as the entity BaseSaveEntityResponse declares.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Expense

class EditExpenseResponse : BaseSaveEntityResponse<Expense> {
    @SerializedName("updated_expense")
    override lateinit var entity: Expense
}
