/*
 * Gson fills the raw expenses list and the deleted server ids, and validate() then publishes only
 * the non-null expenses as entities.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Expense

class GetExpensesResponse : BaseListEntityResponse<Expense> {
    @SerializedName("expenses")
    val expenses: List<Expense> = emptyList()

    /**
     * Gson ignores this transient field, so it stays empty until validate() assigns it.
     */
    @Transient
    override var entities: List<Expense> = emptyList()
        private set

    @SerializedName("deleted_expenses")
    override lateinit var deletedEntityServerIds: List<String>

    override fun validate() {
        // JSON nulls can reach the list despite its type, so a list such as [e1, null] becomes
        // [e1].
        entities = expenses.filterNotNull()
    }
}
