/*
 * Parses credit memo search results. validate must run after parsing: it drops null entries and
 * fills the transient list that entities returns, and that list stays empty until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo

class SearchCreditMemosResponse : BaseSearchEntityResponse<CreditMemo> {
    @Transient
    private var filteredEntities: List<CreditMemo> = emptyList()

    @SerializedName("credit_memo_results")
    private val parsedCreditMemos: List<CreditMemo> = emptyList()

    override fun validate() {
        filteredEntities = parsedCreditMemos.filterNotNull()
    }

    override val entities: List<CreditMemo>
        get() = filteredEntities
}
