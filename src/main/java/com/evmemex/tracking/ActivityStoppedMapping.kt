/*
 * Records the stopped activity's name under the "activity" tracking key.
 */
package com.evmemex.tracking

internal class ActivityStoppedMapping(
    private val activity: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["activity"] = activity
    }
}
