/*
 * Describes one uploaded file read from JSON by Gson; file name and URL are declared nullable.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class UploadedFile(
    @SerializedName("id") val id: String,
    @SerializedName("mime_type") val mimeType: String,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("size") val size: Long,
    @SerializedName("url") val url: String?,
)
