/*
 * Parses invoice search results. validate must run after parsing: it drops null entries and fills
 * the transient list behind entities, which stays empty until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

class SearchInvoicesResponse : BaseSearchEntityResponse<Invoice> {
    @Transient
    private var filteredEntities: List<Invoice> = emptyList()

    @SerializedName("invoice_results")
    private val parsedInvoices: List<Invoice> = emptyList()

    override fun validate() {
        filteredEntities = parsedInvoices.filterNotNull()
    }

    override val entities: List<Invoice>
        get() = filteredEntities
}
