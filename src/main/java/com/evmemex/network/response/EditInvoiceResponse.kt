/*
 * Holds the invoice returned under updated_invoice and its document dependencies, filling both
 * members that BaseSaveEntityWithDependenciesResponse declares.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice
import com.evmemex.network.request.EntityDependencies

class EditInvoiceResponse : BaseSaveEntityWithDependenciesResponse<Invoice, EntityDependencies.Document> {
    @SerializedName("updated_invoice")
    override lateinit var entity: Invoice
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Document
}
