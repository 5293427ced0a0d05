/*
 * Reducer that folds a picked date into the view state as its due date, converted first by
 * toTimeZoneLess.
 */
package com.evmemex.document

import com.evmemex.toTimeZoneLess

import io.reactivex.functions.Function

import java.util.Date

internal object PresenterDateChangeReducer :
    Function<Pair<Date, EditDocumentPaymentRequest.ViewState>, EditDocumentPaymentRequest.ViewState> {
    override fun apply(pair: Pair<Date, EditDocumentPaymentRequest.ViewState>) = pair.let { (date, state) ->
        state.copy(dueDate = date.toTimeZoneLess())
    }
}
