/*
 * Maps a broadcast-bus event to the calendar app the user picked in a chooser. It yields that app
 * only for intent-forwarder events whose request code matches the add-to-calendar request, and
 * everything else gives absent.
 */
package com.evmemex.trackedtime.appointment

import android.content.ComponentName
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal val ControllerCalendarAppSelected: (Bus.BroadcastReceiver.Event) -> Optional<ComponentName> = { event ->
    if (event is Bus.BroadcastReceiver.Event.IntentForwarder) {
        val intent = event.intent
        intent.getParcelableExtra<ComponentName>("android.intent.extra.CHOSEN_COMPONENT")?.let {
            // A missing requestCode extra reads as 0, which gives absent unless it matches.
            if (intent.getIntExtra("requestCode", 0) == AppointmentDetails.REQ_ADD_CALENDAR) {
                it.toOptional()
            } else {
                // some pick to somewhere other than the thing we launched
                Optional.absent()
            }
        } ?: Optional.absent()
    } else {
        Optional.absent()
    }
}
