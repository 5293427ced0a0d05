/*
 * Builds an RxJava operator that catches an upstream error instead of forwarding it. The error
 * goes to an optional consumer, and then downstream either completes or receives one substitute
 * item. Items and completion pass through untouched, and the two factory methods fix which mode
 * applies.
 */
package com.evmemex.rx

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class OperatorOnErrorContinueOrComplete<T : Any> private constructor(
        val onError: Consumer<Throwable>?,
        val continueWith: (() -> T)?,
        val completeOnError: Boolean
) : ObservableOperator<T, T> {
    companion object {
        /**
         * Continue mode sets completeOnError to false, so an error yields continueWith's value if
         * one is given.
         */
        fun <T: Any> forContinue(onError: Consumer<Throwable>?, continueWith: (() -> T)?): OperatorOnErrorContinueOrComplete<T> =
                OperatorOnErrorContinueOrComplete(
                        onError,
                        continueWith,
                        completeOnError = false
                )

        fun <T: Any> forComplete(onError: Consumer<Throwable>?): OperatorOnErrorContinueOrComplete<T> =
                OperatorOnErrorContinueOrComplete(onError, null, completeOnError = true)
    }

    override fun apply(observer: Observer<in T>): Observer<in T> = object : Observer<T> {
        override fun onComplete() {
            observer.onComplete()
        }

        // The upstream goes on behind a plain Disposable: a downstream that fused with it (an
        // observeOn, say) would poll past this observer and be sent a null onNext.
        override fun onSubscribe(d: Disposable) {
            observer.onSubscribe(object : Disposable by d {})
        }

        override fun onNext(t: T) {
            observer.onNext(t)
        }

        override fun onError(e: Throwable) {
            // The consumer runs first in both modes. In continue mode no terminal event follows,
            // and with no continueWith nothing is sent at all.
            onError?.accept(e)
            if (completeOnError)
                observer.onComplete()
            else
                continueWith?.let { observer.onNext(it()) }
        }
    }
}
