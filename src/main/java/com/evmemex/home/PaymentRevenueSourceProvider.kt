/*
 * Ignores its Unit trigger and returns the same payment revenue settings stream, given at
 * construction, on every call.
 */
package com.evmemex.home

import io.reactivex.Observable
import io.reactivex.ObservableSource

class PaymentRevenueSourceProvider(private val paymentRevenueSettings: Observable<Any>) :
    (Unit) -> ObservableSource<Any> {
    override fun invoke(trigger: Unit): ObservableSource<Any> =
        paymentRevenueSettings
}
