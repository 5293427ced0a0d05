/*
 * An RxJava operator that turns a source into a stream of Unit signals and passes errors through
 * unchanged. Its inner observer also serves as the downstream's Disposable, so cancelling reaches
 * the upstream.
 */
package com.evmemex.rx

import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

// Maps every item to Unit and emits one more Unit when the source completes
internal class OperatorOnCompleteEmitUnit<T> : ObservableOperator<Unit, T> {
    override fun apply(observer: Observer<in Unit>): Observer<in T> {
        return object : Observer<T>, Disposable {
            /**
             * Holds the upstream disposable once onSubscribe arrives; until then isDisposed
             * reports false and dispose does nothing.
             */
            private val currentDisposable = AtomicReference<Disposable>()

            override fun isDisposed(): Boolean = currentDisposable.get()?.isDisposed ?: false

            override fun dispose() {
                currentDisposable.get()?.dispose()
            }

            /**
             * A source emitting a, b and then completing yields Unit, Unit, Unit and then complete
             * downstream.
             */
            override fun onComplete() {
                observer.onNext(Unit)
                observer.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                DisposableHelper.replace(currentDisposable, d)
                observer.onSubscribe(this)
            }

            override fun onNext(t: T & Any) {
                observer.onNext(Unit)
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }
        }
    }
}
