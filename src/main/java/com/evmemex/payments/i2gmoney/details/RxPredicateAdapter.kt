/*
 * Wraps a Kotlin Boolean function as an RxJava Predicate, so it can be passed to filter.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.functions.Predicate

internal class RxPredicateAdapter<T : Any>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean = function(t)
}
