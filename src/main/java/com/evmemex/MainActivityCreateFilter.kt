/*
 * Predicate that matches only Create events whose weakly held activity is still present and is a
 * MainActivity.
 */
package com.evmemex

import com.evmemex.ActivityLifecycleHelper.ActivityEvent
import com.evmemex.activity.MainActivity

internal val MainActivityCreateFilter = fun(
        event: ActivityEvent
): Boolean {
    return (event is ActivityEvent.Create) && (event.weakActivity.get() is MainActivity)
}
