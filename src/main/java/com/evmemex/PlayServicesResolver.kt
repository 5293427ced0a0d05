/*
 * On an activity event, asks Google Play services to become available for that activity, doing
 * nothing once the weak reference has been cleared.
 */
package com.evmemex

import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability
import com.evmemex.ActivityLifecycleHelper.ActivityEvent

internal val PlayServicesResolver = fun(event: ActivityEvent) {
    (event.weakActivity.get() as Activity?)?.let { activity: Activity ->
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)
    }
}
