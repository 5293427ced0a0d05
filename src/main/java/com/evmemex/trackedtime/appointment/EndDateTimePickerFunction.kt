/*
 * Opens a date picker and then a time picker, both seeded from the current end time, and emits the
 * pick only if it is after startTime and not past startTime.copyAndAddDays(1). Otherwise the error
 * dialog's emission becomes InvalidTimeException, and retry resubscribes so both pickers reopen.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.copyAndAddDays
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

internal class EndDateTimePickerFunction(val viewModel: AppointmentEdit.ViewModel) :
        Function<AppointmentViewState, Observable<Date>> {

    override fun apply(pair: AppointmentViewState): Observable<Date> {
        return viewModel.showDatePicker(pair.endTime, pair.startTime, pair.startTime.copyAndAddDays(1))
                .switchMap { viewModel.showTimePicker(it) }
                .switchMap { pickedTime->
                    val tooEarly = !(pickedTime > pair.startTime)
                    // A pick exactly equal to startTime counts as too early; tooLate is what the
                    // error dialog receives.
                    val tooLate = (pickedTime > pair.startTime.copyAndAddDays(1))
                    if (tooEarly || tooLate) {
                        viewModel.showInvalidEndTimeErrorDialog(tooLate).map(ThrowInvalidTimeFunction)
                    } else {
                        Observable.just(pickedTime)
                    }
                }
                .retry(IsInvalidTimeErrorPredicate)
    }
}
