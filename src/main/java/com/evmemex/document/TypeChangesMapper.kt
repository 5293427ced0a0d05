/*
 * Sets the deposit request type in the view state to the chosen value and returns a copy.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document

import io.reactivex.functions.Function

internal object TypeChangesMapper :
    Function<Pair<Document.Content.Deposit.Type, EditDocumentPaymentRequest.ViewState>, EditDocumentPaymentRequest.ViewState> {
    override fun apply(t: Pair<Document.Content.Deposit.Type, EditDocumentPaymentRequest.ViewState>): EditDocumentPaymentRequest.ViewState {
        val (value, state) = t
        // Unlike the amount and percentage mappers, this changes no other deposit field.
        return state.copy(
            deposit = state.deposit.copy(requestType = value)
        )
    }
}
