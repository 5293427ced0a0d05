/*
 * Lists tracked-time entries from nappyService through BaseListEntityJob under the TRACKED_TIME
 * pagination type. With forNextPage false the job uses the first-page request.
 * getAutoPaginationJob supplies a job for later pages, which go through getNextPageEndpointCall
 * with a next-page URL.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.MutableTrackedTime
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.datastore.model.TrackedTimeDao
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseListEntityJob
import com.evmemex.job.JobFeaturePrerequisite
import com.evmemex.job.JobWithPrerequisite
import com.evmemex.network.response.BaseListEntityResponse
import retrofit2.Call

class ListTrackedTimeJob(
    forNextPage: Boolean = false
) : BaseListEntityJob<TrackedTime, MutableTrackedTime>(
    PaginationInfo.EntityType.TRACKED_TIME, forNextPage
), JobWithPrerequisite by JobFeaturePrerequisite(
    mapOf(Feature.Name.TRACKED_TIME to Feature.Toggle.READ)
) {

    override val dao: TrackedTimeDao by LazyInjector.instance<TrackedTimeDao>()

    override fun getListEndpointCall(): Call<out BaseListEntityResponse<TrackedTime>> =
        nappyService.trackedTimes()

    override fun getNextPageEndpointCall(nextPageUrl: String):
            Call<out BaseListEntityResponse<TrackedTime>> =
        nappyService.trackedTimesNextPage(nextPageUrl)

    /**
     * This always passes true, so every job produced here is a next-page job, never a first-page
     * one.
     */
    override fun getAutoPaginationJob():
            BaseListEntityJob<TrackedTime, MutableTrackedTime> =
        ListTrackedTimeJob(true)
}
