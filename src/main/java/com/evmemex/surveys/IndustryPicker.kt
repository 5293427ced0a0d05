/*
 * Turns each survey view state into the stream of industries the user picks, by handing the
 * state's industry list to the view model's picker.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.Industry
import com.evmemex.surveys.PostPurchaseSurvey.ViewModel
import com.evmemex.surveys.PostPurchaseSurvey.ViewState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class IndustryPicker(private val viewModel: ViewModel) : Function<ViewState, Observable<Industry>> {
    override fun apply(viewState: ViewState): Observable<Industry> = viewModel.industryPicker(viewState.industryList)
}
