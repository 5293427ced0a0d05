/*
 * Small Kotlin and RxJava helpers: extend a Pair into a Triple, turn a nullable value into a
 * zero-or-one-item Observable, and map emissions to Unit.
 */
package com.evmemex.utils

import io.reactivex.Observable

infix fun <A: Any, B: Any, C: Any> Pair<A, B>.to(that: C) : Triple<A, B, C> = Triple(first, second, that)

fun <T: Any> T?.asObservable() : Observable<T> =
        (if (this != null) {
            Observable.just(this)
        } else {
            null
        } ?: Observable.empty())

fun <T> Observable<T>.mapUnit() = map { Unit }

val <T: Any?> T.exhaustive
    get() = this
