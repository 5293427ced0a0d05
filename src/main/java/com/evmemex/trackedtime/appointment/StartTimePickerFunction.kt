/*
 * Opens the time picker seeded with the view state's start time and passes its emissions on with
 * no range check or retry.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

internal class StartTimePickerFunction(val viewModel: AppointmentEdit.ViewModel) :
        Function<AppointmentViewState, Observable<Date>> {

    override fun apply(pair: AppointmentViewState): Observable<Date> {
        return viewModel.showTimePicker(pair.startTime)
    }
}
