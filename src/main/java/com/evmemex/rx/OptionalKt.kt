@file:JvmName("OptionalKt")

package com.evmemex.rx

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

/**
 * Wrap source value in [Present] Optional.
 * Null values actually wrapped in [Absent] object instance
 */
fun <T : Any> T?.toOptional(): Optional<T> = Optional.of(this)

/**
 * Unwraps Present items and drops Absent ones.
 */
fun <T : Any> Observable<Optional<T>>.filterPresent(): Observable<T> =
    ofType<Present<T>>()
        .map { it.value }

/**
 * Emits one Unit for each Absent item.
 */
fun <T : Any> Observable<Optional<T>>.filterAbsent(): Observable<Unit> =
    ofType<Absent>()
        .map {}

/**
 * Unwraps present items and drops absent ones.
 */
fun <T> Observable<Optional<T>>.filterSome(): Observable<T> =
    filter { it.isPresent }
        .map { it.value }

/**
 * Emits one Unit for each absent item.
 */
fun <T> Observable<Optional<T>>.filterNone(): Observable<Unit> =
    filter { !it.isPresent }
        .map {}
