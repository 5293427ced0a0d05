/*
 * Maps a Unit trigger to the PayPal stream when PayPal is turned on, and otherwise to an
 * observable that emits Unit once.
 */
package com.evmemex.payments

import io.reactivex.Observable
import io.reactivex.functions.Function

class PaypalEnablementSelector(private val turnOnPaypal : Boolean, private val paypal : Observable<Unit>) :
        Function<Unit, Observable<Unit>> {

    override fun apply(t: Unit): Observable<Unit> {
        return when(turnOnPaypal) {
            true -> paypal
            else -> Observable.just(Unit)
        }
    }
}
