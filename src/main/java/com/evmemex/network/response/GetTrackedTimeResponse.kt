/*
 * Wraps a single tracked time under the tracked_time key; entity is lateinit, so reading it after
 * parsing a body without that key throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime

class GetTrackedTimeResponse : BaseGetResponse<TrackedTime> {

    @SerializedName("tracked_time")
    override lateinit var entity: TrackedTime
}
