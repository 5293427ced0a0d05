@file:JvmName("OperatorOnErrorContinueOrCompleteKt")

package com.evmemex.rx

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * In case of error continue chain with passed [continueWith] supplied value.
 * If [onError] is not null it will be notified regardless of continue / complete mode.
 */
fun <T : Any> Observable<T>.onErrorContinue(onError: Consumer<Throwable>? = null, continueWith: (() -> T)? = null)
        : Observable<T> =
        lift(OperatorOnErrorContinueOrComplete.forContinue(onError, continueWith))

/**
 * Turns an upstream error into normal completion after passing it to onError; items before it
 * still arrive.
 */
fun <T : Any> Observable<T>.onErrorComplete(onError: Consumer<Throwable>? = null): Observable<T> =
        lift(OperatorOnErrorContinueOrComplete.forComplete(onError))
