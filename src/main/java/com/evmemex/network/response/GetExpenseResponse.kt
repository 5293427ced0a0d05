/*
 * Wraps one expense that Gson reads from the "expense" key as the entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Expense

class GetExpenseResponse : BaseGetResponse<Expense> {
    @SerializedName("expense")
    override lateinit var entity: Expense
}
