/*
 * Wraps the uploaded file read from the response's "file" key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("file") val file: UploadedFile,
)
