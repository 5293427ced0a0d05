/*
 * Supplies the invoice-specific parts to the generic get-entity job: the DAO that receives the
 * data, the API call for an entity id, and the job to run after saving.
 */
package com.evmemex.job

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetInvoiceJob(id: String, private val serverId: String? = null) : BaseGetEntityJob<Invoice, MutableDocument>(id, serverId) {

    override val dao: InvoiceDao by getDI().providerDelegate<InvoiceDao>()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Invoice>> = apiService.invoice(entityId)

    /**
     * The follow-up job refers to the invoice by its local _id.
     */
    override fun getSaveEntityJob(entity: Invoice): BaseJob = EditDocumentJob(DocumentType.INVOICE, entity._id)
}
