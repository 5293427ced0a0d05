/*
 * Applies a newly entered deposit percentage to the view state and returns a copy.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

import io.reactivex.functions.Function

internal object PercentageChangesMapper :
    Function<Pair<Double, EditDocumentPaymentRequest.ViewState>, EditDocumentPaymentRequest.ViewState> {
    override fun apply(t: Pair<Double, EditDocumentPaymentRequest.ViewState>): EditDocumentPaymentRequest.ViewState {
        val (value, state) = t
        // Entering a percentage always sets the request type to PERCENTAGE, even when it was fixed
        // before; other state is copied unchanged.
        return state.copy(
            deposit = state.deposit.copy(
                requestType = Document.Content.Deposit.Type.PERCENTAGE,
                percentage = value
            )
        )
    }
}
