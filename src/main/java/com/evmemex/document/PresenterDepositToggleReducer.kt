/*
 * Reducer that applies a deposit toggle change to the view state, replacing only the deposit's
 * toggle state and copying every other field unchanged.
 */
package com.evmemex.document

import io.reactivex.functions.Function

internal object PresenterDepositToggleReducer : Function<Pair<Boolean, EditDocumentPaymentRequest.ViewState>, EditDocumentPaymentRequest.ViewState> {
    override fun apply(pair: Pair<Boolean, EditDocumentPaymentRequest.ViewState>): EditDocumentPaymentRequest.ViewState = pair.let { (isChecked, state) ->
        return@let state.copy(deposit = state.deposit.copy(toggleState = isChecked))
    }
}
