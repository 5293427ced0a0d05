/*
 * Gson maps invoice snippets and deleted invoice server ids; validate() must run after parsing to
 * copy the snippets, minus nulls, into entities, which stays empty until then.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

class InvoiceListResponse : BaseListEntityResponse<Invoice> {
    @field:Transient
    override var entities: List<Invoice> = emptyList()
        private set

    @field:SerializedName("deleted_invoices")
    override val deletedEntityServerIds: List<String> = emptyList()

    @field:SerializedName("invoice_snippets")
    private val parsedInvoices: List<Invoice> = emptyList()

    override fun validate() {
        this.entities = parsedInvoices.filterNotNull()
    }
}
