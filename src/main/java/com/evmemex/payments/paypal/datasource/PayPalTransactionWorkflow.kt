/*
 * Defines the transaction paging contract: each call emits State values, and a Result's nextUrl is
 * the url to pass to the next getTransactions call.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.payments.paypal.pages.settings.PayPalTransaction
import io.reactivex.Observable

interface PayPalTransactionWorkflow {
    sealed class State {
        object Loading : State()
        data class Result(val transactions: List<PayPalTransaction>, val nextUrl:String?) : State()
        data class Error(val cause: Throwable) : State()
    }
    
    fun getTransactions(url: String?): Observable<State>
}
