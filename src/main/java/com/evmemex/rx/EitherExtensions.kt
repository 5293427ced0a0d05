/*
 * Keeps only Right or only Left emissions, unwraps their values and drops the other case; the
 * casts are unchecked.
 */
@file:JvmName("EitherKt")

package com.evmemex.rx

import io.reactivex.Observable

fun <R> Observable<out Either<*, R>>.filterRight(): Observable<R>
        = ofType(Either.Right::class.java).map { it.value as R }

fun <L> Observable<out Either<L, *>>.filterLeft(): Observable<L>
        = ofType(Either.Left::class.java).map { it.value as L }
