/*
 * Parses a saved invoice from created_invoice together with its document dependencies; either
 * lateinit field throws if it is read when the JSON lacked it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice
import com.evmemex.network.request.EntityDependencies

class CreateInvoiceResponse : BaseSaveEntityWithDependenciesResponse<Invoice, EntityDependencies.Document> {
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document

    @SerializedName("created_invoice")
    override lateinit var entity: Invoice
}
