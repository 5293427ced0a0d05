/*
 * Maps a tracked-time list response; validate must run before entities is read, since entities
 * starts empty.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime

class GetTrackedTimesResponse : BaseListEntityResponse<TrackedTime> {

    override fun validate() {
        // filterNotNull drops null elements that Gson can place in the list despite its non-null
        // element type.
        entities = trackedTimes.filterNotNull()
    }

    @Transient
    override var entities: List<TrackedTime> = emptyList()
        private set

    @SerializedName("tracked_times")
    private val trackedTimes: List<TrackedTime> = emptyList()

    @SerializedName("deleted_tracked_times")
    override lateinit var deletedEntityServerIds: List<String>
}
