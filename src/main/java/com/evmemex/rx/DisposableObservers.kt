/*
 * Wraps a plain Observer in a DisposableObserver that forwards onNext, onError and onComplete to
 * it unchanged, so the result can be disposed.
 */
@file:JvmName("DisposablesKt")

package com.evmemex.rx

import io.reactivex.Observer
import io.reactivex.observers.DisposableObserver

fun <T> Observer<T>.toDisposableObserver(): DisposableObserver<T> =
    object : DisposableObserver<T>() {
        override fun onComplete() {
            this@toDisposableObserver.onComplete()
        }

        override fun onNext(t: T & Any) {
            this@toDisposableObserver.onNext(t)
        }

        override fun onError(e: Throwable) {
            this@toDisposableObserver.onError(e)
        }
    }
