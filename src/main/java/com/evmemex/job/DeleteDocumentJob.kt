/*
 * Specializes the generic delete-entity job for documents, keyed by the document id passed to the
 * base class. The constructor's document type selects the DAO and the quota name. The server call
 * is chosen from the type of the entity it receives. All three mappings cover the same four
 * document types.
 */
package com.evmemex.job

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.deletePayload
import com.evmemex.datastore.model.docType
import com.evmemex.di.LazyInjector
import retrofit2.Call

class DeleteDocumentJob(
    docType: DocumentType,
    documentId: String
) : BaseDeleteEntityJob<Document, MutableDocument>(documentId) {
    /**
     * The when is an expression over the enum, so it must stay exhaustive: adding a DocumentType
     * forces a new branch here. Every branch sends the entity's own delete payload.
     */
    override fun getDeleteEndpointCall(serverId: String, entity: Document): Call<Unit> {
        return when(entity.docType) {
            DocumentType.INVOICE -> nappyService.deleteInvoice(serverId, entity.deletePayload())
            DocumentType.ESTIMATE -> nappyService.deleteEstimate(serverId, entity.deletePayload())
            DocumentType.CREDIT_MEMO -> nappyService.deleteCreditMemo(serverId, entity.deletePayload())
            DocumentType.PURCHASE_ORDER -> nappyService.deletePurchaseOrder(serverId, entity.deletePayload())
        }
    }

    /**
     * Resolved lazily from the injector on first access, using the DAO class bound to the
     * constructor's document type.
     */
    override val dao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType(docType.daoClass)

    /**
     * Computed once when the job is constructed, from the same constructor type that picks the
     * DAO.
     */
    override val quotaName = when(docType) {
        DocumentType.INVOICE -> Quota.Name.INVOICES
        DocumentType.ESTIMATE -> Quota.Name.ESTIMATES
        DocumentType.CREDIT_MEMO -> Quota.Name.CREDIT_MEMOS
        DocumentType.PURCHASE_ORDER -> Quota.Name.PURCHASE_ORDERS
    }

}
