/*
 * Parses saved tracked time from created_tracked_time together with its time dependencies; either
 * lateinit field throws if it is read when the JSON lacked it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.network.request.EntityDependencies

class CreateUnitedTrackedTimeResponse : BaseSaveEntityWithDependenciesResponse<TrackedTime, EntityDependencies.Time> {
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Time

    @SerializedName("created_tracked_time")
    override lateinit var entity: TrackedTime
}
