/*
 * Request body that wraps one job note under the "note" JSON key.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobsData

data class JobNotesRequest(
    @SerializedName("note")
    val notes: JobsData.JobNotes
)
