/*
 * Ignores the view state and returns the view model's validateInputs result, so only the view
 * model determines the outcome.
 */
package com.evmemex.trackedtime.appointment

import io.reactivex.functions.Function

internal class ValidateInputsFunction(val viewModel: AppointmentEdit.ViewModel):
        Function<AppointmentViewState, Boolean> {
    override fun apply(pair: AppointmentViewState): Boolean {
        return viewModel.validateInputs()
    }
}
