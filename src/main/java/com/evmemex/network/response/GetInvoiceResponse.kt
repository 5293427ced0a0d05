/*
 * Wraps one invoice that Gson reads from the "invoice" key as the entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

class GetInvoiceResponse : BaseGetResponse<Invoice> {
    @SerializedName("invoice")
    override lateinit var entity: Invoice
}
