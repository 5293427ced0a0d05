/*
 * Deletes a job record on the server through the shared delete-entity base job, which is given the
 * jobs DAO, the delete endpoint call and a null quota name.
 */
package com.evmemex.projects.workers

import com.evmemex.datastore.model.Quota
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.di.getDI
import com.evmemex.job.BaseDeleteEntityJob
import com.evmemex.jobs.network.JobApiService
import retrofit2.Call

class ProjectDeleteJob(localId: String) : BaseDeleteEntityJob<JobsData, JobsDataMutable>(localId) {
    override val dao: JobsDao by getDI().providerDelegate()
    private val apiService: JobApiService by getDI().providerDelegate()

    override val quotaName: Quota.Name? get() = null

    /**
     * Only the server id is sent; the entity is not used to build the request.
     */
    override fun getDeleteEndpointCall(serverId: String, entity: JobsData): Call<Unit> {
        return apiService.deleteJob(serverId)
    }
}
