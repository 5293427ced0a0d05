/*
 * Maps a send-invoice reply, exposing the "updated_invoice" object as its entity.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

class SendInvoiceResponse : BaseGetResponse<Invoice> {
    @SerializedName("updated_invoice")
    override lateinit var entity: Invoice
}
