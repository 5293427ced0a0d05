/*
 * Reads the attachment returned by the file-attachment endpoint from the "attachment" key.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments

data class JobFileResponse(
    @SerializedName("attachment") val attachment: JobPortalFileAttachments
)
