/*
 * Request body for a job with its client and location list, and Gson writes each field under its
 * snake_case key.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName

data class JobRequest(
    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("name")
    val jobName: String,

    @SerializedName("client_name")
    val clientName: String,

    @SerializedName("locations")
    val locations: List<String>

)
