/*
 * Turns the id of a checked employee-count radio button into a stream holding an Optional tracking
 * value; unknown ids give an empty stream that emits nothing.
 */
package com.evmemex.surveys

import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.tracking.InputIdentifier
import io.reactivex.Observable
import io.reactivex.functions.Function

class EmployeeCountMapping(
        private val viewModel: PostPurchaseSurveyControllerViewModel
) : Function<Int, Observable<Optional<String>>> {

    override fun apply(it: Int): Observable<Optional<String>> {
        val result = when (it) {
            R.id.radio_num_of_employee_opt1 -> Observable.just(InputIdentifier.Radio.ZERO.trackingValue.toOptional())
            // The second option asks the view model's dialog for the value instead of emitting a
            // fixed one.
            R.id.radio_num_of_employee_opt2 -> viewModel.numOfEmployeeDialog()
            else -> Observable.empty<Optional<String>>()
        }

        return result
    }
}
