/*
 * Opens only a time picker seeded with the current end time, applying the same range check as the
 * date-and-time variant. Out-of-range picks show the error dialog, whose emission is turned into
 * InvalidTimeException, and retry reopens the time picker.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.copyAndAddDays
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Date

internal class EndTimePickerFunction(val viewModel: AppointmentEdit.ViewModel) :
        Function<AppointmentViewState, Observable<Date>> {

    override fun apply(pair: AppointmentViewState): Observable<Date> {
        return viewModel.showTimePicker(pair.endTime)
                .switchMap { pickedTime->
                    val tooEarly = !(pickedTime > pair.startTime)
                    val tooLate = (pickedTime > pair.startTime.copyAndAddDays(1))

                    if (tooEarly || tooLate) {
                        viewModel.showInvalidEndTimeErrorDialog(tooLate).map(ThrowInvalidTimeFunctionAlt)
                    } else {
                        Observable.just(pickedTime)
                    }
                }
                .retry(IsInvalidTimeErrorPredicateAlt)
    }
}
