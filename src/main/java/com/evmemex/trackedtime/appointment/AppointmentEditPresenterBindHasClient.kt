package com.evmemex.trackedtime.appointment

import com.evmemex.trackedtime.hasClientReference
import io.reactivex.functions.Predicate

internal object AppointmentEditPresenterBindHasClient : Predicate<AppointmentViewState> {
	override fun test(state: AppointmentViewState): Boolean {
        // This is the exact inverse of AppointmentEditPresenterBindNoClient, splitting states by whether
        // a client is linked.
        return state.appointment.hasClientReference
    }
}
