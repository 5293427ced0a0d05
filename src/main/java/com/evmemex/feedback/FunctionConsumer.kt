/*
 * Adapts a plain Kotlin function to RxJava's Consumer, passing each item through.
 */
package com.evmemex.feedback

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
