/*
 * Save body pairing an Invoice with EntityDependencies.Document, serialized under the "invoice"
 * and "dependencies" keys.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Invoice

class SaveInvoiceRequest(
    @SerializedName("invoice") override val entity: Invoice,
    @SerializedName("dependencies") override val dependencies: EntityDependencies.Document
) : BaseSaveEntityRequest<Invoice, EntityDependencies.Document>
