/*
 * Save body pairing a TrackedTime entry with EntityDependencies.Time, serialized under the
 * "tracked_time" and "dependencies" keys.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.TrackedTime

class SaveTrackedTimeRequest(
    @SerializedName("tracked_time") override val entity: TrackedTime,
    @SerializedName("dependencies") override val dependencies: EntityDependencies.Time
) : BaseSaveEntityRequest<TrackedTime, EntityDependencies.Time>
