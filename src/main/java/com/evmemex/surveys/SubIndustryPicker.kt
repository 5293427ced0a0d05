/*
 * Turns each survey view state into the stream of sub-industry lists the user picks, by passing
 * the current selection and the available sub-industry list to the view model's picker.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.Industry
import com.evmemex.surveys.PostPurchaseSurvey.ViewModel
import com.evmemex.surveys.PostPurchaseSurvey.ViewState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SubIndustryPicker(private val viewModel: ViewModel) : Function<ViewState, Observable<List<Industry>>> {
    override fun apply(viewState: ViewState): Observable<List<Industry>> = viewModel.subIndustryPicker(viewState.subIndustries, viewState.subIndustryList)
}
