/*
 * Holds the tracked time returned under updated_tracked_time and its Time dependencies, not
 * Document ones, for BaseSaveEntityWithDependenciesResponse.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.network.request.EntityDependencies

class EditUnitedTrackedTimeResponse : BaseSaveEntityWithDependenciesResponse<TrackedTime, EntityDependencies.Time> {
    @SerializedName("updated_tracked_time")
    override lateinit var entity: TrackedTime
    @SerializedName("dependencies")
    override lateinit var dependencies: EntityDependencies.Time
}
