/*
 * Response whose "portal_data" JSON object fills the entity that BaseGetResponse requires as one
 * JobsData.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.network.response.BaseGetResponse

data class JobsPortalDataResponse(
    @SerializedName("portal_data") override var entity: JobsData,
) : BaseGetResponse<JobsData>
