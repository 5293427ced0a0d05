/*
 * Records the started activity's name under the "activity" tracking key.
 */
package com.evmemex.tracking

internal class ActivityStartedMapping(
    private val activity: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["activity"] = activity
    }
}
