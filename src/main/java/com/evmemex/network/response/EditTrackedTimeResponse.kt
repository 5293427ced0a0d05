/*
 * Gson fills entity from updated_tracked_time; it stays uninitialized, and throws on read, if
 * absent.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime

class EditTrackedTimeResponse : BaseSaveEntityResponse<TrackedTime> {
    @SerializedName("updated_tracked_time")
    override lateinit var entity: TrackedTime
}
