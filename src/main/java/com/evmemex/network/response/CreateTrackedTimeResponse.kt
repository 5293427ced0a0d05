/*
 * Gson sets entity from the created_tracked_time key; reading it throws if the body lacked that
 * key.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime

class CreateTrackedTimeResponse : BaseSaveEntityResponse<TrackedTime> {
    @SerializedName("created_tracked_time")
    override lateinit var entity: TrackedTime
}
