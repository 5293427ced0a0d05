/*
 * Specializes the generic entity fetch for credit memos, with an optional server id defaulting to
 * null, the memo DAO and memo endpoint, and a document edit job as the follow-up save step.
 */
package com.evmemex.job

import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.LazyInjector.instance
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetCreditMemoJob(id: String, serverId: String? = null,
    ) : BaseGetEntityJob<CreditMemo, MutableDocument>(id, serverId) {

    override val dao: CreditMemoDao by instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<CreditMemo>> {
        return apiService.creditMemo(entityId)
    }

    override fun getSaveEntityJob(entity: CreditMemo): BaseJob {
        // Credit memos have no dedicated save job; the shared document edit job is chosen by the
        // CREDIT_MEMO type and the memo's _id.
        return EditDocumentJob(DocumentType.CREDIT_MEMO, entity._id)
    }

}
