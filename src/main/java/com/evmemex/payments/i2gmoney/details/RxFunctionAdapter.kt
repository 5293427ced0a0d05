/*
 * Wraps a Kotlin function as an RxJava Function; apply just calls it with the given value.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.functions.Function

internal class RxFunctionAdapter<T : Any, R : Any>(private val function: (T) -> R)
    : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
