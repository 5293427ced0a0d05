/*
 * Maps a Unit trigger to the card stream when card payment is turned on, and otherwise to an
 * observable that emits true once.
 */
package com.evmemex.payments

import io.reactivex.Observable
import io.reactivex.functions.Function

class CardEnablementSelector(private val turnOnCardPayment : Boolean, private val card : Observable<Boolean>) :
        Function<Unit, Observable<Boolean>> {

    override fun apply(t: Unit): Observable<Boolean> {
        return when(turnOnCardPayment) {
            true -> card
            else -> Observable.just(true)
        }
    }
}
