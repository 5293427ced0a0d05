/*
 * Response for job creation, where Gson reads the created job from the "job_created" key into the
 * shared save-entity shape.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobsData
import com.evmemex.network.response.BaseSaveEntityResponse

data class CreateJobResponse(
    @SerializedName("job_created") override val entity: JobsData
): BaseSaveEntityResponse<JobsData>
