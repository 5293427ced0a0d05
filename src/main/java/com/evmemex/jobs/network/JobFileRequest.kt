/*
 * Carries an uploaded file's id, URL, type, name and size as JSON for the attachment endpoint.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName

data class JobFileRequest(
    @SerializedName("file_id") private val fileId: String,
    @SerializedName("url") private val url: String,
    @SerializedName("mime_type") private val mimeType: String,
    @SerializedName("file_name") private val fileName: String,
    @SerializedName("size_in_byte") private val fileSize: Long,
    @SerializedName("uploaded_by") private val authority: String = ""
)
