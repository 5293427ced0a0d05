/*
 * Plugs estimates into BaseGetEntityJob by supplying the estimate DAO, the server call that
 * fetches one estimate by id, and the job to run for a fetched entity.
 */
package com.evmemex.job

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.LazyInjector
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.network.response.BaseGetResponse
import retrofit2.Call

class GetEstimateJob(id: String, serverId: String? = null) :
        BaseGetEntityJob<Estimate, MutableDocument>(id, serverId) {

    override val dao: EstimateDao by LazyInjector.instance()

    override fun getEndpointCall(entityId: String): Call<out BaseGetResponse<Estimate>> = apiService.estimate(entityId)

    /**
     * The follow-up is an EditDocumentJob with type ESTIMATE and the entity's local _id, not a
     * separate estimate save job.
     */
    override fun getSaveEntityJob(entity: Estimate): BaseJob {
        return EditDocumentJob(
                documentType = DocumentType.ESTIMATE,
                documentId = entity._id
        )
    }
}
