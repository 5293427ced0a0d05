/*
 * Applies the unit-emitting operator to an observable through lift.
 */
@file:JvmName("OperatorOnCompleteEmitUnitKt")

package com.evmemex.rx

import io.reactivex.Observable

fun <T : Any> Observable<T>.onCompleteEmitUnit(): Observable<Unit> =
        lift(OperatorOnCompleteEmitUnit<T>())
