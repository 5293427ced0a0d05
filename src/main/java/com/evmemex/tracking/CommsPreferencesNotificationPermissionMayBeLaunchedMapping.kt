/*
 * Records the push toggle count as an integer under "push_toggle_count".
 */
package com.evmemex.tracking

internal class CommsPreferencesNotificationPermissionMayBeLaunchedMapping(
    private val pushToggleCount: Int
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["push_toggle_count"] = pushToggleCount
    }
}
