/*
 * Adds the selected calendar app's package name to a mutable tracking map under the
 * calendar-app-id key, replacing any earlier value for that key.
 */
package com.evmemex.trackedtime.appointment

import android.content.ComponentName
import com.evmemex.tracking.InputIdentifier
import kotlin.Unit

internal class PresenterBindCalendarAppTracking(
        val componentName: ComponentName)
    : (MutableMap<String, Any>) -> Unit {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction[InputIdentifier.ExtraData.CALENDAR_APP_ID.trackingValue] = componentName.packageName
    }
}
