/*
 * Gson-mapped reply of the render endpoint: the PDF's url and size.
 */
package com.evmemex.clientcomms.composer.network

import com.google.gson.annotations.SerializedName

data class RenderPdfUrlResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("size")
    val size: Long,
)
