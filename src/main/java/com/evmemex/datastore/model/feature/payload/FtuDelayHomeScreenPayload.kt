/*
 * Gson-mapped delay in seconds read from delay_in_sec, with a Kotlin default of zero.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class FtuDelayHomeScreenPayload(
    @SerializedName("delay_in_sec")
    val delayInSec: Long = 0
)
