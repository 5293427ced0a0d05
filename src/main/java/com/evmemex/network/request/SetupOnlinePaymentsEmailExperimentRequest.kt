package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for setupOnlinePaymentsEmailExperiment.
 */
data class SetupOnlinePaymentsEmailExperimentRequest(@SerializedName("email") val email: String)
