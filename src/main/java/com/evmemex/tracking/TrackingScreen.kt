/*
 * Describes a tracked screen by name and adds a foreground flag to its data.
 */
package com.evmemex.tracking

import com.evmemex.ActivityLifecycleHelper

class TrackingScreen(
    screenName: ScreenName,
    dataMapping: (MutableMap<String, Any>) -> Unit = {},
) : TrackingElementScreen {
    override val name: String = screenName.trackingValue

    // Runs the caller's mapping first, so IS_FOREGROUND overrides it; visibility is read per call.
    override val dataMapping: (MutableMap<String, Any>) -> Unit = {
        dataMapping(it)
        it.put(InputIdentifier.ExtraData.IS_FOREGROUND.trackingValue, ActivityLifecycleHelper.anyActivityVisible)
    }
}
