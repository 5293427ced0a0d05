/*
 * Response whose "job_updated" JSON object supplies the saved JobsData as the entity of
 * BaseSaveEntityResponse.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.network.response.BaseSaveEntityResponse

data class UpdateJobResponse(
    @SerializedName("job_updated") override val entity: JobsData
) : BaseSaveEntityResponse<JobsData>
