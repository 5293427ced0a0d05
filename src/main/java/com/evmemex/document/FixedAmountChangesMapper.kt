/*
 * Applies a newly entered fixed deposit amount to the view state and returns a copy with that
 * amount.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.isPercentage

import io.reactivex.functions.Function

internal object FixedAmountChangesMapper :
    Function<Pair<Long, EditDocumentPaymentRequest.ViewState>, EditDocumentPaymentRequest.ViewState> {
    override fun apply(t: Pair<Long, EditDocumentPaymentRequest.ViewState>): EditDocumentPaymentRequest.ViewState {
        val (value, state) = t
        return state.copy(
            deposit = state.deposit.copy(
                requestType = when {
                    // A percentage request becomes FIXED_ON_PERCENTAGE once a fixed amount is
                    // entered; any other request type is kept unchanged.
                    state.deposit.requestType.isPercentage -> Document.Content.Deposit.Type.FIXED_ON_PERCENTAGE
                    else -> state.deposit.requestType
                },
                amount = value
            )
        )
    }
}
