package com.evmemex

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function

interface Consumer<T> : Function<Observable<out T>, Disposable> {
    companion object {
        /**
         * Never subscribes, so items from the source are dropped and the Disposable cancels
         * nothing.
         */
        fun <T> empty() = object : Consumer<T> {
            override fun apply(t: Observable<out T>) = Disposables.empty()
        }

        fun <T> create(block: (T) -> Unit) = object : Consumer<T> {
            // Swallowing an error still ends the subscription, so block sees no later items.
            override fun apply(t: Observable<out T>) = t.subscribe({
                block(it)
            }, {
                // errors are ignored
            })
        }
    }
}

/**
 * Builds a Consumer that runs block for each item, as Consumer.create does.
 */
fun <T> Consumer(block: (T) -> Unit): Consumer<T> = Consumer.create(block)
