/*
 * Configures the generic list-entity job for projects. It stores results through JobsDao, calls
 * the jobs list endpoint, and keys pagination info under the INVOICE entity type with the
 * forNextPage flag passed through.
 */
package com.evmemex.projects.workers

import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.jobs.JobsDao
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.datastore.model.jobs.JobsDataMutable
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.job.BaseListEntityJob
import com.evmemex.jobs.network.JobApiService
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ProjectListJob(
    forNextPage: Boolean = false
) : BaseListEntityJob<JobsData, JobsDataMutable>(PaginationInfo.EntityType.INVOICE, forNextPage) {

    override val dao: JobsDao by di.providerDelegate()
    private val api: JobApiService by di.providerDelegate()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<JobsData>> {
        return api.jobList()
    }

    /**
     * Builds the same list call as the first page; nextPageUrl is not read.
     */
    override fun getNextPageEndpointCall(nextPageUrl: String): Call<out BaseListEntityResponse<JobsData>> {
        return api.jobList()
    }


    /**
     * Returning null means no follow-up pagination job is supplied.
     */
    override fun getAutoPaginationJob(): BaseListEntityJob<JobsData, JobsDataMutable>? {
        return null
    }
}
