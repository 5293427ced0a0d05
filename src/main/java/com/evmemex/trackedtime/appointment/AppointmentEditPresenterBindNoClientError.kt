/*
 * Maps any appointment state to the view model's no-client error dialog stream, ignoring the
 * state's contents.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

class AppointmentEditPresenterBindNoClientError(private val viewModel: AppointmentEdit.ViewModel) : Function<AppointmentViewState, Observable<Unit>> {
	override fun apply(appointmentViewState: AppointmentViewState): Observable<Unit> {
        return viewModel.showNoClientErrorDialog()
    }
}
