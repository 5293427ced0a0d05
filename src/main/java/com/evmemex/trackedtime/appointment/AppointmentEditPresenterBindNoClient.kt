package com.evmemex.trackedtime.appointment

import com.evmemex.trackedtime.hasClientReference
import io.reactivex.functions.Predicate

internal object AppointmentEditPresenterBindNoClient : Predicate<AppointmentViewState> {
	override fun test(state: AppointmentViewState): Boolean {
        // True only when no client is linked. This is the inverse of
        // AppointmentEditPresenterBindHasClient.
        return !state.appointment.hasClientReference
    }
}
