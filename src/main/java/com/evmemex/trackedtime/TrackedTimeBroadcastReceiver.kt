/*
 * Converts timer start and stop broadcasts into a ToggleTimer command on TrackedTimeBus.
 */
package com.evmemex.trackedtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TrackedTimeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action maps to null, and the let below then sends nothing.
        val running =
            when (intent.action) {
                TrackedTimeService.ACTION_START_TIMER -> true
                TrackedTimeService.ACTION_STOP_TIMER -> false
                else -> null
            }

        running?.let {
            TrackedTimeBus.sendCommand(TrackedTimeBus.Command.ToggleTimer(it))
        }
    }
}
