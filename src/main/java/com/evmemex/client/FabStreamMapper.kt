/*
 * Takes the latest quick-sale eligibility flag paired with the client profile view state and
 * returns the stream of menu ids the view model emits when it shows the create options.
 */
package com.evmemex.client

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Pair

class FabStreamMapper(val viewModel: ClientProfile.ViewModel) : Function<Pair<Boolean, ClientProfile.ViewState>, Observable<Int>> {

    override fun apply(s: Pair<Boolean, ClientProfile.ViewState>): Observable<Int> {
        val eligibleForQuickSale = s.first
        val viewState = s.second
        val hasDocument = viewState.summary.hasDocument
        return viewModel.showCreateOptions(hasDocument, eligibleForQuickSale)
    }
}
