/*
 * Top-level forms of RxUi.bind. The JvmName on the plain function keeps its JVM signature from
 * clashing with the infix extension, which compiles to the same parameters.
 */
@file:JvmName("RxUiKt")

package com.evmemex.rx

import com.evmemex.Consumer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

infix fun <T : Any> Observable<T>.bind(uiFunc: Consumer<in T>): Disposable {
    return RxUi.bind(this, uiFunc)
}

@JvmName("bindObservable")
fun <T : Any> bind(observable: Observable<T>, uiFunc: Consumer<in T>): Disposable =
    RxUi.bind(observable, uiFunc)
