/*
 * Declares the unlink operation and the states its stream reports: Loading, Complete, or Error
 * carrying the failure cause.
 */
package com.evmemex.payments.paypal.datasource

import io.reactivex.Observable

interface PayPalUnlinkWorkflow {

    fun unlink(): Observable<State>

    sealed class State {
        object Loading : State()
        object Complete : State()
        data class Error(val cause: Throwable) : State()
    }
}
