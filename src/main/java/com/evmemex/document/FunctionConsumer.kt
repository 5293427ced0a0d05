package com.evmemex.document

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
internal class FunctionConsumer(private val function: (Any) -> Any?) : Consumer<Any> {

    override fun accept(t: Any) {
        // The function's result is discarded because accept returns nothing.
        function(t)
    }
}
