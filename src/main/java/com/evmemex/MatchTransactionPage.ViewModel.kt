package com.evmemex

import com.evmemex.Consumer
import io.reactivex.Observable

/**
 * Inputs are observables the view emits; updateState is the consumer that receives every new
 * ViewState.
 */
interface ViewModel :
    com.evmemex.ViewModel,
    com.evmemex.PageResultViewModel<kotlin.String>,
    com.evmemex.uipattern.ContextualLoadingViewModel,
    com.evmemex.ErrorViewModel {

    // INPUTS

    val applyOverpayments: Observable<MatchTransactionPage.Event>
    val markAsPaid: Observable<kotlin.Unit>
    val selectInvoice: Observable<kotlin.Unit>

    // OUTPUTS

    val updateState: Consumer<MatchTransactionPage.ViewState>

    // OVERRIDDEN

    override fun showError(cause: kotlin.Throwable): Observable<kotlin.Unit>

}
