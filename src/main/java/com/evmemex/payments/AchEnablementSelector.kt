/*
 * Maps each upstream value to the ACH debit stream when the flag is on, and otherwise to a single
 * emitted true.
 */
package com.evmemex.payments

import io.reactivex.Observable
import io.reactivex.functions.Function

class AchEnablementSelector(private val turnOnAchDebit : Boolean, private val achDebit : Observable<Boolean>) :
        Function<Boolean, Observable<Boolean>> {

    /**
     * The argument t is ignored, so only the constructor flag decides the result.
     */
    override fun apply(t: Boolean): Observable<Boolean> {
        return when(turnOnAchDebit) {
            true -> achDebit
            else -> Observable.just(true)
        }
    }
}
