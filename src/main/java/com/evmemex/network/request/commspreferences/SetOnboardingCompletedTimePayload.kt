/*
 * Gson request body recording when a user finished onboarding; completedTime is sent as a plain
 * string.
 */
package com.evmemex.network.request.commspreferences

import com.google.gson.annotations.SerializedName

internal data class SetOnboardingCompletedTimePayload(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("completed_time")
    val completedTime: String
)
