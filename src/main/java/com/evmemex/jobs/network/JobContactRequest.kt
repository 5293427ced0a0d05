/*
 * Body for creating or saving a job contact; Gson writes each field under its snake_case key, so
 * giveNames goes out as given_names.
 */
package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName

data class JobContactRequest(
    @SerializedName("given_names") val giveNames: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("role") val role: String
)
