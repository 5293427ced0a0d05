/*
 * Destructures the view-state and settings pair, then builds the email intent for the appointment
 * using those settings.
 */
package com.evmemex.trackedtime.appointment

import android.content.Intent
import com.evmemex.datastore.model.EmailIntentBuilder
import com.evmemex.datastore.model.Settings
import kotlin.Pair

internal val PresenterBindState = { (viewState, settings): Pair<AppointmentViewState, Settings> ->
    EmailIntentBuilder.forAppointment(viewState.appointment, settings)
            .build()
}
