/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding every value.
 */
package com.evmemex.items

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
