/*
 * Request body carrying a job's client, name, locations, number, dates and description, and Gson
 * writes each field under its snake_case key.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName

/**
 * Only the two anticipated dates have defaults, an empty string, so callers may leave them out.
 */
data class UpdateJobRequest(

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("name")
    val jobName: String,

    @SerializedName("client_name")
    val clientName: String,

    @SerializedName("locations")
    val locations: List<String>,

    @SerializedName("number")
    val number: String,

    @SerializedName("anticipated_end_date")
    val anticipatedEndDate: String = "",

    @SerializedName("anticipated_start_date")
    val anticipatedStartDate: String = "",

    @SerializedName("description")
    val description: String
)
